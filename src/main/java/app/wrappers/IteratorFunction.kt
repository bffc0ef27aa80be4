/*
 * Holds a function reference to Iterable.iterator(): invoking it on any Iterable returns that
 * iterable's iterator. One shared instance is kept in ITERATOR_FUNCTION.
 */
package app.wrappers

import kotlin.jvm.internal.FunctionReferenceImpl

class IteratorFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Iterable<*>, Any?> {
  override fun invoke(p0: Iterable<*>): Any? {
    return p0.iterator()
  }

  companion object {
    @JvmField
    val ITERATOR_FUNCTION: IteratorFunction = IteratorFunction(1, Iterable::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
  }
}
