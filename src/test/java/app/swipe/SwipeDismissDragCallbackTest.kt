/*
 * Drives SwipeDismissDragCallback through a real ViewDragHelper on a 200-pixel-wide view inside a
 * started Activity. It checks capture rules, alpha fading while the view is dragged, horizontal
 * clamping for each swipe direction in LTR and RTL, and where a release settles. It also checks
 * when the behavior's onDismiss hook fires. The main looper is idled after each release so the
 * settle animation and any posted dismiss can finish.
 */
package app.swipe

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeDismissDragCallbackTest {
  @Test fun swipe() {
    val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    var rtl = 0
    // Layout direction is read from the mutable rtl variable, so each table row can switch
    // direction without relaying the view.
    val v = object : View(a) { override fun getLayoutDirection() = rtl }
    a.setContentView(v, LayoutParams(200, 50))
    val lp = shadowOf(getMainLooper())
    // Layout only happens once the looper runs, and the width is 0 until then.
    lp.idle()
    assertEquals(200, v.width)
    val b = object : SwipeDismissBehavior() { override fun canSwipeDismissView(view: View) = view.tag == null }
    var gone: View? = null
    b.onDismiss = { gone = it }
    val cb = SwipeDismissDragCallback(b)
    val h = androidx.customview.widget.ViewDragHelper(cb)
    b.viewDragHelper = h
    // Once pointer 5 has captured the view, another pointer is refused while the same pointer is
    // still accepted.
    assertTrue(cb.tryCaptureView(v, 5))
    h.captureChildView(v, 5)
    assertFalse(cb.tryCaptureView(v, 6))
    assertTrue(cb.tryCaptureView(v, 5))
    // A non-null tag makes canSwipeDismissView return false, so capture is refused even for the
    // capturing pointer.
    v.tag = 1
    assertFalse(cb.tryCaptureView(v, 5))
    b.alphaStartSwipeDistance = .1f; b.alphaEndSwipeDistance = .6f
    // With the fade starting at 0.1 × 200 = 20 px and ending at 0.6 × 200 = 120 px, a left of 70
    // sits halfway and gives 0.5. A left of -10 lies before the start and stays opaque, and 130
    // lies past the end and is fully transparent.
    for ((l, al) in listOf(-10 to 1f, 70 to .5f, 130 to 0f)) {
      cb.onViewPositionChanged(v, l, 0); assertEquals(al, v.alpha, 1e-4f)
    }
    // Rows hold the swipe direction, rtl, and the lowest and highest left. Direction 0 allows only
    // the start side (0..200 in LTR, -200..0 in RTL), direction 1 the opposite side, and 2 both
    // sides.
    for ((d, r, lo, hi) in listOf(listOf(0, 0, 0, 200), listOf(0, 1, -200, 0), listOf(1, 0, -200, 0), listOf(1, 1, 0, 200), listOf(2, 0, -200, 200))) {
      b.swipeDirection = d; rtl = r
      assertEquals(lo, cb.clampViewPositionHorizontal(v, -300)); assertEquals(hi, cb.clampViewPositionHorizontal(v, 300))
    }
    // swipe direction, rtl, x velocity, left at release, left after settling
    for ((d, r, x, l, want) in listOf(listOf(2, 0, -1, 0, -200), listOf(2, 0, 1, -10, -200), listOf(0, 0, 1, 0, 200),
        listOf(0, 0, -1, 50, 0), listOf(0, 1, -1, 0, -200), listOf(0, 1, 1, 50, 0), listOf(1, 0, -1, 0, -200), listOf(1, 0, 1, 50, 0),
        listOf(1, 1, 1, 0, 200), listOf(1, 1, -1, 50, 0), listOf(3, 0, 1, 50, 0), listOf(0, 0, 0, 100, 200),
        listOf(0, 0, 0, 99, 0), listOf(0, 0, 0, -100, -200))) {
      // Each row starts from left 0 with pointer 1 captured, then moves to the release position,
      // so rows do not affect each other.
      b.swipeDirection = d; rtl = r; gone = null
      v.offsetLeftAndRight(-v.left); h.captureChildView(v, 1); v.offsetLeftAndRight(l)
      cb.onViewReleased(v, x.toFloat(), 0f)
      // One second is enough for the settle animation and any posted dismiss to run.
      lp.idleFor(Duration.ofSeconds(1))
      assertEquals("$d $r $x $l", want, v.left)
      // The view is only reported gone when it settled off its start position.
      assertEquals(if (want != 0) v else null, gone)
    }
    gone = null
    cb.onViewReleased(v, -1f, 0f) // already at the target: nothing is posted
    lp.idleFor(Duration.ofSeconds(1))
    assertNull(gone)
    // Direction 2 permits leftward dismissal, and the view is moved to exactly -200 first.
    b.swipeDirection = 2; v.offsetLeftAndRight(-200 - v.left)
    cb.onViewReleased(v, -1f, 0f) // dismissed while already at its target: reported at once
    assertEquals(v, gone)
  }
}
