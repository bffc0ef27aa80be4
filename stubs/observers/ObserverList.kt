// Stand-in for a library's observer list.
package observers

class ObserverList {
    val listeners = ArrayList<Any?>()
}
