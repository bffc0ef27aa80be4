// Stand-ins for androidx.activity's fully-drawn executor and reporter (shrunk names).
package androidx.activity

// Holds the runnable waiting to run; DispatchRunnable kind 8 runs and clears it.
class l_2 {
    var c: Runnable? = null
}

// Reports "fully drawn" once, by running the given action.
class p_2(private val onReport: Runnable) {
    var reported = false
        private set

    companion object {
        @JvmStatic
        fun a(reporter: p_2) {
            if (!reporter.reported) {
                reporter.reported = true
                reporter.onReport.run()
            }
        }
    }
}
