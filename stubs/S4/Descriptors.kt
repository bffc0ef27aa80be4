// Stand-in for kotlinx.serialization's inline-class descriptor, its factory and the String serializer.
package S4

import O4.KSerializer

class G_2(val serialName: String, val serializer: KSerializer)

object b0_2 {
    @JvmStatic
    fun a(serializer: KSerializer, serialName: String) = G_2(serialName, serializer)
}

object o0_2 : KSerializer {
    @JvmField
    val a: KSerializer = this
}
