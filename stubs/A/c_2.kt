// Stand-in for CoordinatorLayout.Behavior: g = onLayoutChild, false leaves the layout to the parent.
package A

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

abstract class c_2 {
    open fun g(parent: CoordinatorLayout, child: View, layoutDirection: Int) = false
}
