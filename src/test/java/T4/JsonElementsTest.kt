/*
 * Checks that each companion and serializer() call returns its singleton, that JsonNull prints as
 * null, and that JsonNull's serializer is built only when first asked for.
 */
package T4

import org.junit.Assert.*
import org.junit.Test

class JsonElementsTest {
  @Test fun elements() {
    assertEquals("null", JsonNull.INSTANCE.toString())
    assertSame(JsonPrimitiveSerializer.INSTANCE, JsonPrimitive.Companion.serializer())
    assertSame(JsonElementSerializer.INSTANCE, JsonElement.Companion.serializer())
    assertSame(g_2.INSTANCE, c_2().serializer())
    assertSame(B_2.INSTANCE, x_2().serializer())
    val lazy = JsonNull.cachedSerializer as Lazy<*>
    // Nothing has asked for the serializer yet, so the lazy value is still unbuilt; the next call
    // builds it and the one after gets the same instance.
    assertFalse(lazy.isInitialized())
    assertSame(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE.serializer())
    assertTrue(lazy.isInitialized())
    assertSame(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE.serializer())
    assertEquals("kotlinx.serialization.json.JsonUnquotedLiteral", m_2.jsonUnquotedLiteralDescriptor.serialName)
  }
}
