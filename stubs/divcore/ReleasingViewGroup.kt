// Stand-in for a layout library's container that releases its child views (through its visitor) before removing them.
package divcore

import android.content.Context
import android.view.View
import android.widget.FrameLayout

fun interface ReleaseViewVisitor {
    fun release(view: View)
}

class ReleasingViewGroup(context: Context, val releaseViewVisitor: ReleaseViewVisitor) : FrameLayout(context)
