package app.wrappers

/**
 * Reads the owner's source one item at a time and transforms each item as it is taken.
 */
class TransformingIterator(private val owner: TransformingIterable) : Iterator<Any?> {
  /**
   * Taken once at construction; the transformer runs only when next() is called.
   */
  private val source = owner.source.iterator()

  override fun hasNext(): Boolean = source.hasNext()

  override fun next(): Any? = owner.transformer(source.next())
}
