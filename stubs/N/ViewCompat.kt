// Stand-in for androidx ViewCompat, OnApplyWindowInsetsListener and WindowInsetsCompat (shrunk names): hand on to the SDK.
package N

import android.view.View
import android.view.WindowInsets

object T_2 {
    @JvmStatic
    fun l(view: View, dx: Int) = view.offsetLeftAndRight(dx)

    @JvmStatic
    fun m(view: View, dy: Int) = view.offsetTopAndBottom(dy)
}

interface t_2 {
    fun l(view: View, insets: A0_2): A0_2
}

class A0_2(insets: WindowInsets) {
    @JvmField
    val a = Impl(insets)

    // The type masks match the platform's WindowInsets.Type bits (7 = system bars).
    class Impl(private val insets: WindowInsets) {
        fun f(typeMask: Int) = Insets(insets.getInsets(typeMask).top)
    }

    // Only the top edge (b) is read.
    class Insets(@JvmField val b: Int)
}
