/*
 * Runs DispatchRunnable for each kind from 0 to 24, plus its lambda form, and checks the effect on
 * a target object built for that kind. A second test covers failing paths of both DispatchRunnable
 * and DispatchFunction. It removes security providers only for one call and then restores them.
 */
package app.runnables

import android.app.Activity
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.activity.l_2
import androidx.emoji2.text.p_2
import androidx.lifecycle.Lifecycle.State.*
import androidx.lifecycle.ProcessLifecycleOwner
import app.emoji.LoaderCallback
import app.wrappers.DispatchFunction
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.*
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.monetization.ads.mediation.banner.d_2
import common.EmojiMetadataRepo
import connection.RealConnection
import coroutines.CancellableJob
import datastore.SingleProcessStore
import divcore.*
import dropdown.*
import errors.ErrorCollector
import io.appmetrica.analytics.impl.*
import listing.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import pending.DeferredUpdate
import sheets.SettleRunnable
import widgets.AdjustableLayout
import java.io.File
import java.security.Security
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
  val c = getApplication()
  /**
   * Builds a runnable of kind k over target t and runs it at once on the test thread.
   */
  fun r(k: Int, t: Any?) = DispatchRunnable(k, t).run()
  /**
   * Loads an emoji font from the given file through kind 10 and returns the repo passed to
   * onLoaded or the error passed to onFailed.
   */
  fun emoji(path: String): Any? {
    var out: Any? = null
    val l = p_2(c, Uri.fromFile(File(path)), object : LoaderCallback {
      override fun onLoaded(repo: EmojiMetadataRepo) { out = repo }
      override fun onFailed(error: Throwable?) { out = error }
    })
    r(10, l)
    assertNull(l.i)
    return out
  }
  /**
   * Lays the view out so no layout is pending, letting a later check see that a kind requested
   * one.
   */
  fun <V : View> laidOut(v: V) = v.apply { layout(0, 0, 1, 1); assertFalse(isLayoutRequested) }

  @Test fun everyKind() {
    val a = buildActivity(Activity::class.java).setup().get()
    val b = buildActivity(Activity::class.java).setup().get().apply { finish() }
    // Kind 0 on a live activity recreates it, and the old instance is destroyed once the looper
    // idles; an activity already finishing is left alone.
    r(0, a); r(0, b)
    shadowOf(getMainLooper()).idle()
    assertTrue(a.isDestroyed); assertFalse(b.isDestroyed)
    var n = 0
    DispatchRunnable { n++ }.run()
    assertEquals(1, n)
    var cause: Any? = 1
    // Kind 2 cancels the job with a null cause, and a null target is skipped without error.
    r(2, object : CancellableJob { override fun cancel(x: CancellationException?) { cause = x } })
    r(2, null)
    assertNull(cause)
    val al = laidOut(AdjustableLayout(c))
    r(3, al)
    assertTrue(al.isLayoutRequested)
    val released = mutableListOf<View>()
    val inner = View(c); val fl = FrameLayout(c).apply { addView(inner) }; val v = View(c)
    val g = ReleasingViewGroup(c) { released += it }.apply { addView(fl); addView(v) }
    // Kind 4 releases children depth first, the frame before its own child and then the sibling,
    // and removes them all.
    r(4, g)
    assertEquals(listOf(fl, inner, v), released)
    assertEquals(0, g.childCount)
    val t = VisibilityTracker().apply { updateScheduled = true }
    r(5, t)
    assertFalse(t.updateScheduled)
    val applied = mutableListOf<Any?>()
    val u = DeferredUpdate { applied += it }.apply { applyValue(7, false) }
    // Kind 6 applies the pending value once; the second run finds nothing pending.
    r(6, u); r(6, u)
    assertEquals(listOf(7), applied)
    assertFalse(u.isPending)
    val cl = CarouselLayoutManager(); r(7, cl)
    val ex = l_2().apply { c = Runnable { n++ } }
    r(8, ex); r(8, ex)
    assertNull(ex.c)
    val rep = androidx.activity.p_2 { n++ }
    r(9, rep); r(9, rep)
    // Kinds 8 and 9 are each run twice, yet n rises by only two in all, from 1 to 3.
    assertEquals(3, n)
    assertTrue("cmap" in (emoji("src/main/res/font/nf_font.ttf") as EmojiMetadataRepo).metadata.tables)
    val o = ProcessLifecycleOwner().apply { registry.currentState = RESUMED; pauseSent = false; stopSent = false; startedCounter = 1 }
    // Kind 11 with one started activity moves the owner from RESUMED to STARTED without a stop;
    // with the counter at 0 it drops to CREATED and marks stop as sent.
    r(11, o)
    assertEquals(STARTED to false, o.registry.currentState to o.stopSent)
    o.startedCounter = 0
    r(11, o)
    assertEquals(CREATED to true, o.registry.currentState to o.stopSent)
    val tp = e_2(); r(12, tp)
    val bn = d_2(); r(13, bn)
    var items = 0
    val ev = View(c)
    val es = EmptyStateBinder(ev, object : ItemAdapter { override fun getItemCount() = items })
    r(14, es); assertEquals(View.VISIBLE, ev.visibility)
    // Kind 14 shows the empty-state view when the adapter has no items and hides it once there is
    // one.
    items = 1; r(14, es); assertEquals(View.GONE, ev.visibility)
    r(15, EditText(c))
    // Kind 15 on an edit text leaves the soft keyboard showing.
    assertTrue(shadowOf(c.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    val me = io.appmetrica.analytics.impl.e_2(); r(16, me)
    val h2 = h2_2(); r(17, h2)
    val args = arrayOf<Any?>(1); r(18, args)
    val m1 = m1_2(); r(19, m1)
    val p0 = p0_2(); r(20, p0)
    // Each of kinds 7, 12, 13, 16, 17, 19 and 20 ran its target exactly once.
    assertEquals(listOf(1, 1, 1, 1, 1, 1, 1), listOf(cl.keylineRefreshes, tp.runs, bn.runs, me.runs, h2.runs, m1.runs, p0.runs))
    assertSame(args, m1_2.lastArgs)
    val sv = laidOut(View(c))
    val sb = SideSheetBehavior<View>().apply { h = 2; i = SheetDragHelper(sv, 6).apply { finalLeft = 10 } }
    val st = SettleRunnable(sb, sv).apply { settleTo(5) }
    // Kind 21 steps the settling sheet: the first run moves the view to 6 and keeps the runnable
    // posted.
    r(21, st)
    assertEquals(6 to true, sv.left to st.isPosted)
    r(21, st)
    // The second run reaches the final left of 10 and stops posting, with sb.h then at 5.
    assertEquals(listOf(10, false, 5), listOf(sv.left, st.isPosted, sb.h))
    val box = CheckBox(c)
    // Kind 22 turns the check box on, and kind 23 turns it off again and clears the popup flag.
    r(22, IconDelegate(box))
    assertTrue(box.isChecked)
    val dd = DropdownDelegate(box, AutoCompleteTextView(c)).apply { wasPopupShowing = true }
    r(23, dd)
    assertFalse(box.isChecked || dd.wasPopupShowing)
    val et = laidOut(EditText(c))
    r(24, TextInputLayout(et))
    // Kind 24 leaves the edit text with a new layout requested.
    assertTrue(et.isLayoutRequested)
  }

  @Test fun errorPaths() {
    // Kind 16 accepts a relative file name, while the absolute form of the same file throws
    // IllegalStateException.
    DispatchFunction(16, SingleProcessStore { File("t7e") })()
    assertThrows(IllegalStateException::class.java) { DispatchFunction(16, SingleProcessStore { File("t7e").absoluteFile })() }
    // Every provider offering MD5 is removed so kind 17 cannot make its digest; the finally block
    // reinserts each at its old 1-based position, so index 0 goes back at position 1.
    val md5 = Security.getProviders().withIndex().filter { it.value.getService("MessageDigest", "MD5") != null }
    md5.forEach { Security.removeProvider(it.value.name) }
    val e = ErrorCollector()
    try {
      assertNull(DispatchFunction(17, divcore.TemplateStore(e))())
    } finally {
      md5.forEach { Security.insertProviderAt(it.value, it.index + 1) }
    }
    // The missing digest shows up as exactly one collected error, while the call itself returns
    // null.
    assertEquals("Storage cannot work with templates!", e.errors.single().message)
    // Kind 18 over a connection built from null throws NullPointerException.
    assertThrows(NullPointerException::class.java) { DispatchFunction(18, RealConnection(null))() }
    // With a listener registered, kind 5 throws and leaves updateScheduled set.
    val t = VisibilityTracker().apply { observers.listeners += 1; updateScheduled = true }
    assertThrows(IllegalStateException::class.java) { r(5, t) }
    assertTrue(t.updateScheduled)
    // A missing file fails with code 1 in the message; a file that is not a font also fails.
    assertEquals("fetchFonts result is not OK. (1)", (emoji("none") as Throwable).message)
    assertTrue(emoji("pom.xml") is Throwable)
  }
}
