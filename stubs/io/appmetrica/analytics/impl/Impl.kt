// Plain stand-ins for obfuscated metrics SDK internals whose jobs can't be inferred: each call records that it ran.
package io.appmetrica.analytics.impl

class e_2 {
    var runs = 0
        private set

    fun a() {
        runs++
    }
}

class h2_2 {
    var runs = 0
        private set

    companion object {
        @JvmStatic
        fun a(target: h2_2) {
            target.runs++
        }
    }
}

class m1_2 {
    var runs = 0
        private set

    fun e() {
        runs++
    }

    companion object {
        // The arguments of the last a() call.
        @JvmStatic
        var lastArgs: Array<Any?>? = null
            private set

        @JvmStatic
        fun a(args: Array<Any?>) {
            lastArgs = args
        }
    }
}

class p0_2 {
    var runs = 0
        private set

    fun q() {
        runs++
    }
}
