// Stand-in for androidx's CoordinatorLayout and its Behavior: lays each child out at its measured size, top-start.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

class CoordinatorLayout(context: Context) : ViewGroup(context) {
    abstract class Behavior {
        // false leaves the layout to the parent.
        open fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Unlike CoordinatorLayout, a child's Behavior never gets onLayoutChild here.
        for (i in 0 until childCount) onLayoutChild(getChildAt(i), layoutDirection)
    }

    fun onLayoutChild(child: View, layoutDirection: Int) {
        val left = if (layoutDirection == LAYOUT_DIRECTION_RTL) width - paddingRight - child.measuredWidth else paddingLeft
        child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
    }
}
