// Stand-in for material's SwipeDismissBehavior: the state its drag callback reads (shrunk names) and a dismiss hook.
package com.google.android.material.behavior

import A.c_2
import E1.DragHelper
import android.view.View

open class SwipeDismissBehavior : c_2() {
    @JvmField
    var a: DragHelper? = null

    @JvmField
    var c = false // requesting disallow-intercept

    @JvmField
    var d = 2 // swipe direction: 0 start to end, 1 end to start, 2 any

    @JvmField
    var e = 0f // fade start, fraction of the width

    @JvmField
    var f = 0.5f // fade end, fraction of the width

    var onDismiss: ((View) -> Unit)? = null

    // canSwipeDismissView
    open fun r(view: View) = true
}
