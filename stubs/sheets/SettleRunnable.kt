// Stand-in for material's side-sheet settling tracker: settleTo posts DispatchRunnable kind 21 on the sheet view, which steps until the drag helper stops.
package sheets

import android.view.View
import app.runnables.DispatchRunnable
import com.google.android.material.sidesheet.SideSheetBehavior

class SettleRunnable(val behavior: SideSheetBehavior<*>, private val view: View) {
    var isPosted = false
    var targetState = 0
        private set

    fun settleTo(state: Int) {
        targetState = state
        if (!isPosted) {
            isPosted = true
            view.postOnAnimation(DispatchRunnable(21, this))
        }
    }
}
