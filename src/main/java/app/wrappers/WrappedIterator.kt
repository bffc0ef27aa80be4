package app.wrappers

/**
 * Iterator that hands each call on to the wrapped one.
 */
class WrappedIterator(private val iterator: Iterator<*>) : Iterator<Any?> {
  override fun hasNext(): Boolean = iterator.hasNext()

  /**
   * Elements pass through unchanged, and exhaustion behaves as the wrapped iterator does.
   */
  override fun next(): Any? = iterator.next()
}
