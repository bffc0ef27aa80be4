// Stand-in for javax.inject's Provider (non-generic).
package inject

fun interface Provider {
    fun get(): Any?
}
