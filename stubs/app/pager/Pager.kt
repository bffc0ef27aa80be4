// Stand-in for a ViewPager2-like view: its current page and whether user input moves it.
package app.pager

import android.content.Context
import android.view.View

class Pager(context: Context) : View(context) {
    var currentItem = 0
    var inputEnabled = true

    fun moveTo(item: Int, smooth: Boolean) {
        currentItem = item
    }
}
