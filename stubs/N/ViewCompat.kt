// Stand-in for androidx ViewCompat, OnApplyWindowInsetsListener and WindowInsetsCompat, with the members the code calls: hand on to the SDK.
// It keeps its own package: the real androidx.core is on the classpath, but its ViewCompat needs core's R and WindowInsetsCompat's impl is private.
package N

import android.view.View
import android.view.WindowInsets

object ViewCompat {
    @JvmStatic
    fun offsetLeftAndRight(view: View, offset: Int) = view.offsetLeftAndRight(offset)

    @JvmStatic
    fun offsetTopAndBottom(view: View, offset: Int) = view.offsetTopAndBottom(offset)
}

interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

class WindowInsetsCompat(insets: WindowInsets) {
    @JvmField
    val mImpl = Impl(insets)

    // The type masks match the platform's WindowInsets.Type bits (7 = system bars).
    class Impl(private val insets: WindowInsets) {
        fun getInsets(typeMask: Int) = Insets(insets.getInsets(typeMask).top)
    }

    // Only the top edge is read.
    class Insets(@JvmField val top: Int)
}
