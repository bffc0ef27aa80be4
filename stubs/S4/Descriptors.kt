// Stand-in for kotlinx.serialization's inline-class descriptor, its factory and the String serializer.
package S4

import O4.a_2

class G_2(val serialName: String, val serializer: a_2)

object b0_2 {
    @JvmStatic
    fun a(serializer: a_2, serialName: String) = G_2(serialName, serializer)
}

object o0_2 : a_2 {
    @JvmField
    val a: a_2 = this
}
