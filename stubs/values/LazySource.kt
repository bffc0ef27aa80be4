// Stand-in for a library's lazily computed value.
package values

fun interface LazySource {
    fun compute(): Any?
}
