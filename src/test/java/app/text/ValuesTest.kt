/*
 * Checks value semantics of TextDiff and StaticToken, and that ErrorHolder and ParseException keep
 * what they are given.
 */
package app.text

import app.error.*
import org.junit.Assert.*
import org.junit.Test

class ValuesTest {
  @Test fun values() {
    val d = TextDiff(1, 2, 3)
    assertEquals(d, TextDiff(1, 2, 3))
    // 1026 = (1 × 31 + 2) × 31 + 3, the usual 31-based combination of the three fields.
    assertEquals(1026, d.hashCode())
    for (o in listOf(TextDiff(0, 2, 3), TextDiff(1, 0, 3), TextDiff(1, 2, 0), "x")) assertNotEquals(d, o)
    assertEquals(StaticToken('a'), StaticToken('a'))
    // The hash is the character code of 'a'.
    assertEquals(97, StaticToken('a').hashCode())
    assertNotEquals(StaticToken('a'), StaticToken('b'))
    assertNotEquals(StaticToken('a'), d)
    val p = ErrorPayload()
    assertSame(p, ErrorHolder(w1.i_2(), p, ErrorContext()).payload)
    val c = Exception()
    val e = ParseException("m", c)
    assertEquals("m", e.message)
    assertSame(c, e.cause)
  }
}
