// Stand-in for a list's empty-state binder: the view it shows or hides and the adapter it counts.
package listing

import android.view.View

interface ItemAdapter {
    fun getItemCount(): Int
}

class EmptyStateBinder(val emptyView: View, val adapter: ItemAdapter)
