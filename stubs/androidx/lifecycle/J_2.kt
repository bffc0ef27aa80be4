// Plain stand-ins for two shrunk lifecycle names whose jobs are unknown (guessed: the saved-state handles lookup and its owner).
package androidx.lifecycle

interface W_2 {
    val viewModelStore: MutableMap<String, Any?>
}

object J_2 {
    // The owner's saved-state handles, a map by key, made on first request.
    fun e(owner: W_2): Any? = owner.viewModelStore.getOrPut("SavedStateHandlesVM") { HashMap<String, Any?>() }
}
