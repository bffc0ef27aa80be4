// Stand-in for material's SwipeDismissBehavior: the state its drag callback reads, its settle runnable and a dismiss hook.
package com.google.android.material.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper

open class SwipeDismissBehavior : CoordinatorLayout.Behavior() {
    @JvmField
    var viewDragHelper: ViewDragHelper? = null

    @JvmField
    var requestingDisallowInterceptTouchEvent = false

    @JvmField
    var swipeDirection = 2 // 0 start to end, 1 end to start, 2 any

    @JvmField
    var alphaStartSwipeDistance = 0f // fraction of the width

    @JvmField
    var alphaEndSwipeDistance = 0.5f // fraction of the width

    var onDismiss: ((View) -> Unit)? = null

    open fun canSwipeDismissView(view: View) = true

    // Settles frame by frame, then dismisses if asked.
    class SettleRunnable(private val behavior: SwipeDismissBehavior, private val view: View, private val dismiss: Boolean) : Runnable {
        override fun run() {
            if (behavior.viewDragHelper?.continueSettling() == true) view.postOnAnimation(this)
            else if (dismiss) behavior.onDismiss?.invoke(view)
        }
    }
}
