// Plain stand-ins for obfuscated ads SDK banner internals whose job can't be inferred: e_2.b records that it ran on a d_2.
package com.monetization.ads.mediation.banner

class d_2 {
    var runs = 0
        internal set
}

object e_2 {
    @JvmStatic
    fun b(target: d_2) {
        target.runs++
    }
}
