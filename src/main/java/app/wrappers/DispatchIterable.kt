/*
 * Builds a new iterator on each iterator() call and picks its type from the integer kind, casting
 * source to match. The default kind 3 calls a stored block and wraps the iterator that the block
 * returns.
 */
package app.wrappers

import collections.ArrayCollection
import iteration.IndexedIterator
import sequenceiterators.SourceSequenceIterator
import serializers.GeneratedDescriptor

class DispatchIterable(@JvmField val kind: Int, @JvmField val source: Any?) : Iterable<Any?> {
  constructor(block: () -> Any?) : this(3, block)

  override fun iterator(): Iterator<Any?> {
    when (kind) {
      0 -> {
        return SourceSequenceIterator(source as SourceSequence)
      }
      1 -> {
        return IndexedIterator(source as GeneratedDescriptor)
      }
      2 -> {
        return IndexedIterator(2, source as ArrayCollection)
      }
      else -> {
        return WrappedIterator((source as Function0<*>)() as Iterator<*>)
      }
    }
  }
}
