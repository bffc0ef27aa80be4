// Stand-in for SwipeDismissBehavior's SettleRunnable: settles frame by frame, then dismisses if asked.
package C

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class b_2(private val behavior: SwipeDismissBehavior, private val view: View, private val dismiss: Boolean) : Runnable {
    override fun run() {
        if (behavior.a?.continueSettling() == true) view.postOnAnimation(this)
        else if (dismiss) behavior.onDismiss?.invoke(view)
    }
}
