// Stand-in for lifecycle-process's ProcessLifecycleOwner (its counters and flags are private there); events go to a real LifecycleRegistry.
package androidx.lifecycle

class ProcessLifecycleOwner : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry
}
