package T4

import org.junit.Assert.*
import org.junit.Test

class JsonElementsTest {
  @Test fun elements() {
    assertEquals("null", v_2.INSTANCE.toString())
    assertSame(E_2.a, D_2.Companion.serializer())
    assertSame(p_2.a, l_2.Companion.serializer())
    assertSame(g_2.a, c_2().serializer())
    assertSame(B_2.a, x_2().serializer())
    val lazy = v_2.b as Lazy<*>
    assertFalse(lazy.isInitialized())
    assertSame(w_2.a, v_2.INSTANCE.serializer())
    assertTrue(lazy.isInitialized())
    assertSame(w_2.a, v_2.INSTANCE.serializer())
    assertEquals("kotlinx.serialization.json.JsonUnquotedLiteral", m_2.a.serialName)
  }
}
