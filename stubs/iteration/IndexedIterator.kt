// Stand-in for the stdlib's index-walking iterators: over a descriptor's element names or an array collection.
package iteration

import collections.ArrayCollection
import serializers.GeneratedDescriptor

class IndexedIterator private constructor(private val size: Int, private val element: (Int) -> Any?) : Iterator<Any?> {
    private var index = 0

    constructor(descriptor: GeneratedDescriptor) : this(descriptor.elementNames.size, { descriptor.elementNames[it] })

    // kind is the caller's dispatch kind (2: array collection).
    constructor(kind: Int, collection: ArrayCollection) : this(collection.values.size, { collection.values[it] })

    override fun hasNext() = index < size

    override fun next() = element(index++)
}
