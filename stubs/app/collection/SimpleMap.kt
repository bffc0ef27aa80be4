// Stand-in for a library's small map.
package app.collection

class SimpleMap(private val map: HashMap<String, Any?>) {
    fun getOrDefault(key: String, defaultValue: Any?) = map.getOrDefault(key, defaultValue)
}
