// Stand-in for androidx ViewDragHelper and its Callback, with the members the code calls, in the forms it calls them: settles the captured view in steps.
package androidx.customview.widget

import android.view.View

class ViewDragHelper(private val callback: Callback) {
    abstract class Callback {
        open fun getViewHorizontalDragRange(child: View) = 0
        open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}
        open fun onViewDragStateChanged(state: Int) {}
        open fun onViewPositionChanged(changedView: View, left: Int, top: Int) {}
        open fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {}
        open fun clampViewPositionHorizontal(child: View, left: Int) = 0
        open fun clampViewPositionVertical(child: View, top: Int) = 0
        abstract fun tryCaptureView(child: View, pointerId: Int): Boolean
    }

    private var captured: View? = null
    private var finalLeft = 0
    private var finalTop = 0

    fun captureChildView(view: View, pointerId: Int) {
        captured = view
        callback.onViewCaptured(view, pointerId)
    }

    // True while the captured view is not at the target yet.
    fun settleCapturedViewAt(finalLeft: Int, finalTop: Int): Boolean {
        this.finalLeft = finalLeft
        this.finalTop = finalTop
        val view = captured ?: return false
        return view.left != finalLeft || view.top != finalTop
    }

    // Moves the captured view half the remaining way (at least 1 px); true while still settling.
    fun continueSettling(): Boolean {
        val view = captured ?: return false
        val dx = finalLeft - view.left
        val dy = finalTop - view.top
        if (dx == 0 && dy == 0) return false
        view.offsetLeftAndRight(dx - dx / 2)
        view.offsetTopAndBottom(dy - dy / 2)
        callback.onViewPositionChanged(view, view.left, view.top)
        return view.left != finalLeft || view.top != finalTop
    }
}
