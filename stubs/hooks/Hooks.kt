// Stand-in for a library's trigger and action callbacks.
package hooks

fun interface Trigger {
    fun fire()
}

fun interface Action {
    fun invoke()
}
