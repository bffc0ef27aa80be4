// Stand-in for a value type's helper: its default value and its validator.
package app.types

interface TypeHelper {
    fun getUri(): Any?
    fun isUri(value: Any): Boolean
}
