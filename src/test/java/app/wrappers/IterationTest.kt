/*
 * Checks that DispatchIterable turns several source kinds into plain iterables, and that its
 * lambda form asks for a new iterator on each pass. It also checks that TransformingIterable maps
 * elements lazily, and that IteratorFunction returns an iterable's own iterator.
 */
package app.wrappers

import collections.ArrayCollection
import org.junit.Assert.*
import org.junit.Test
import serializers.GeneratedDescriptor

class IterationTest {
  @Test fun iterate() {
    val s = object : SourceSequence { override fun iterator() = listOf<Any?>(1, 2).iterator() }
    assertEquals(listOf(1, 2), DispatchIterable(0, s).toList())
    assertEquals(listOf("a", "b"), DispatchIterable(1, GeneratedDescriptor(arrayOf("a", "b"))).toList())
    assertEquals(listOf(3), DispatchIterable(2, ArrayCollection(arrayOf(3))).toList())
    var n = 0
    // The lambda runs again for each iteration, so n grows and each pass sees a new list.
    val d = DispatchIterable { listOf(++n).iterator() }
    assertEquals(listOf(1), d.toList())
    assertEquals(listOf(2), d.toList())
    val log = mutableListOf<Any?>()
    val t = TransformingIterable(object : ItemSequence {
      override fun iterator() = sequenceOf<Any?>(1, 2).onEach { log += it }.iterator()
    }) { log += "t$it"; it as Int * 10 }
    val i = t.iterator()
    // Getting the iterator pulls nothing from the source yet.
    assertTrue(log.isEmpty())
    assertEquals(10, i.next())
    // One next call pulls exactly one source element and then transforms it, in that order.
    assertEquals(listOf<Any?>(1, "t1"), log)
    val it = listOf(5).iterator()
    // The iterator is the same object the Iterable handed out, not a copy.
    assertSame(it, IteratorFunction.ITERATOR_FUNCTION(Iterable { it }))
  }
}
