// Stand-in for a library's deferred value update: a value is applied now or kept pending for DispatchRunnable kind 6.
package pending

class DeferredUpdate(private val apply: (Any?) -> Unit) {
    var isPending = false
    var lastValue: Any? = null
        private set

    fun applyValue(value: Any?, now: Boolean) {
        lastValue = value
        if (now) apply(value) else isPending = true
    }
}
