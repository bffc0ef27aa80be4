// Stand-in for androidx's CoordinatorLayout: lays each child out at its measured size, top-start.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

class CoordinatorLayout(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) q(getChildAt(i), layoutDirection)
    }

    // onLayoutChild
    fun q(child: View, layoutDirection: Int) {
        val left = if (layoutDirection == LAYOUT_DIRECTION_RTL) width - paddingRight - child.measuredWidth else paddingLeft
        child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
    }
}
