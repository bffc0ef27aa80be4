// Stand-in for a library's failure builder: one exception naming what the iterator still holds.
package failures

object Failures {
    @JvmStatic
    fun fromIterator(iterator: Iterator<*>): Throwable =
        IllegalStateException("Observers still registered: " + iterator.asSequence().joinToString())
}
