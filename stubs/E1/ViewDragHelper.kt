// Stand-in for androidx ViewDragHelper and its Callback (shrunk names): settles the captured view in steps.
package E1

import android.view.View

abstract class b_2 {
    open fun D(child: View) = 0 // horizontal drag range
    open fun T(child: View, pointerId: Int) {} // captured
    open fun U(state: Int) {} // drag state changed
    open fun V(child: View, left: Int, top: Int) {} // position changed
    open fun W(child: View, xvel: Float, yvel: Float) {} // released
    open fun e(child: View, left: Int) = 0 // clamp horizontal
    open fun f(child: View, top: Int) = 0 // clamp vertical
    abstract fun h0(child: View, pointerId: Int): Boolean // try capture
}

class DragHelper(private val callback: b_2) {
    private var captured: View? = null
    private var finalLeft = 0
    private var finalTop = 0

    fun captureChildView(view: View, pointerId: Int) {
        captured = view
        callback.T(view, pointerId)
    }

    // settleCapturedViewAt: true while the captured view is not at the target yet.
    fun q(finalLeft: Int, finalTop: Int): Boolean {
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
        callback.V(view, view.left, view.top)
        return view.left != finalLeft || view.top != finalTop
    }
}
