// Stand-in for a tabs library's title strip, its tabs and its listeners.
package app.tabs

class Tab(val position: Int)

class TabStrip {
    var selectionListener: TabSelectedListener? = null
    var items: List<Any?>? = null
}

interface TabSelectedListener {
    fun selectPage(tab: Tab)
}

interface TabClickListener {
    fun onItemClick(tab: Tab)
}
