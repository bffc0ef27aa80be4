// Stand-in for kotlin's array-backed collection: holds its array.
package collections

class ArrayCollection(@JvmField val values: Array<out Any?>)
