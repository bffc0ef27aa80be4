// Stand-in for androidx RecyclerView (the real one needs its own resources): a ViewGroup that fills itself with its children.
package androidx.recyclerview.widget

import android.content.Context
import android.view.ViewGroup

class RecyclerView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}
