// Stand-in for kotlin's lazy(mode, initializer), Lazy and LazyThreadSafetyMode: hands on to the stdlib lazy.
package g4

enum class g_2 { SYNCHRONIZED, PUBLICATION, NONE }

interface f_2 : Lazy<Any?>

object a_2 {
    @JvmStatic
    fun c(mode: g_2, initializer: () -> Any?): f_2 =
        object : f_2, Lazy<Any?> by lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer) {}
}
