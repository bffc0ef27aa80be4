// Stand-in for a library's event callback.
package events

fun interface EventAction {
    fun invoke()
}
