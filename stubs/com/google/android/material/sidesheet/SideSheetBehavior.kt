// Stand-in for material's SideSheetBehavior (private/shrunk members: i = drag helper, h = state, r = set state) and its drag helper.
package com.google.android.material.sidesheet

import android.view.View

class SideSheetBehavior<V : View> {
    var i: SheetDragHelper? = null
    var h = 0

    fun r(state: Int) {
        h = state
    }
}

// Each settle() slides the view one step toward finalLeft; true while it has not arrived.
class SheetDragHelper(private val view: View, private val step: Int) {
    var finalLeft = 0

    fun settle(): Boolean {
        view.offsetLeftAndRight((finalLeft - view.left).coerceIn(-step, step))
        return view.left != finalLeft
    }
}
