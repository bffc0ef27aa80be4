package app.wrappers

/**
 * Sequence-like source that SourceSequenceIterator walks.
 */
interface SourceSequence {
  /**
   * Not marked operator, so a for-loop cannot use it directly; call iterator() explicitly.
   */
  fun iterator(): Iterator<Any?>
}
