// Stand-in for a layout library's separator view: its colour and orientation.
package app.widget

import android.content.Context
import android.view.View

class DividerView(context: Context) : View(context) {
    var dividerColor = 0
        private set
    var horizontal = true
        private set

    fun setDividerColor(color: Int) {
        dividerColor = color
    }

    fun setHorizontal(horizontal: Boolean) {
        this.horizontal = horizontal
    }
}
