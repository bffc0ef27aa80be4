package app.wrappers

/**
 * Sequence of items, read through a new iterator each time.
 */
interface ItemSequence {
  /**
   * Marked operator, so Kotlin for-loops can iterate over it directly.
   */
  operator fun iterator(): Iterator<Any?>
}
