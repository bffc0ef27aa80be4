/*
 * Checks how ScrollHeaderBehavior places a measured child inside a laid-out CoordinatorLayout for
 * both layout directions, and how its offset helper applies window insets to a view. The first
 * layout creates the helper, a second layout reuses it, and inset handling is applied twice to
 * show it does not pile up. A second helper, built directly, shows the other inset path.
 */
package app.scroll

import android.graphics.Insets
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class ScrollTest {
  @Test fun scroll() {
    val cl = CoordinatorLayout(getApplication())
    cl.layout(0, 0, 100, 100)
    cl.setPadding(5, 7, 9, 0)
    val c = View(getApplication())
    c.measure(makeMeasureSpec(30, EXACTLY), makeMeasureSpec(40, EXACTLY))
    val s = object : ScrollHeaderBehavior() {}
    // In RTL the child goes against the right padding: 100 - 9 - 30 = 61 for its left, and the top
    // padding 7 gives its top. The helper records the same left and top.
    assertTrue(s.onLayoutChild(cl, c, View.LAYOUT_DIRECTION_RTL))
    val h = s.offsetHelper
    assertEquals(listOf(61, 7, 61, 7), listOf(c.left, c.top, h.offsetLeft, h.offsetTop))
    // A second layout keeps the same helper and moves the child to the left padding 5.
    s.onLayoutChild(cl, c, View.LAYOUT_DIRECTION_LTR)
    assertSame(h, s.offsetHelper)
    assertEquals(listOf(5, 7, 5, 7), listOf(c.left, c.top, h.offsetLeft, h.offsetTop))
    val ins = N.WindowInsetsCompat(WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 0)).build())
    c.layoutParams = LayoutParams(10, 10)
    // Applying the same insets twice gives the same height and top padding, so the second pass
    // does not add to the first.
    for (k in 1..2) {
      assertSame(ins, h.onApplyWindowInsets(c, ins))
      assertEquals(listOf(31, 29), listOf(c.layoutParams.height, c.paddingTop))
    }
    val v = View(getApplication())
    v.layoutParams = LayoutParams(10, 10)
    // This helper is built with the arguments -1 and 0, and it keeps the height of 10 while the
    // top padding takes the full inset of 24.
    ViewOffsetHelper(v, -1, 0).onApplyWindowInsets(v, ins)
    assertEquals(listOf(10, 24), listOf(v.layoutParams.height, v.paddingTop))
  }
}
