/*
 * Pairs a source sequence with a transformer, and each iterator() call creates a new
 * TransformingIterator over this pair.
 */
package app.wrappers

class TransformingIterable(@JvmField val source: ItemSequence, @JvmField val transformer: (Any?) -> Any?) : ItemSequence {
  override fun iterator(): Iterator<Any?> {
    return TransformingIterator(this)
  }
}
