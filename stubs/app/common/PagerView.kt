// Stand-in for a ViewPager-like view: shows one page at a time.
package app.common

import android.content.Context
import android.view.View

class PagerView(context: Context) : View(context) {
    var currentItem = 0
        private set

    fun setCurrentItem(item: Int) {
        currentItem = item
    }
}
