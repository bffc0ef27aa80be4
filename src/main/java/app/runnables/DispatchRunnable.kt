/*
 * Runs one of many short tasks, chosen by the integer kind, and casts target to the type that
 * branch needs. If the kind and target do not match, run() fails with ClassCastException. Most
 * branches forward to a single method on the target. A few carry their own logic: activity
 * recreation with a reflective relaunch path on older releases, emoji font loading with locking
 * and tracing, dispatch of process pause and stop events, and side sheet settling. The instance
 * keeps no state of its own between runs.
 */
package app.runnables

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import callbacks.LoaderCallbacks
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import common.EmojiMetadataRepo
import coroutines.CancellableJob
import divcore.ReleasingViewGroup
import divcore.VisibilityTracker
import dropdown.DropdownDelegate
import dropdown.IconDelegate
import failures.Failures
import helpers.MiscUtils
import io.appmetrica.analytics.impl.h2_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.impl.p0_2
import listing.EmptyStateBinder
import metadata.MetadataReader
import observers.ObserverList
import pending.DeferredUpdate
import sheets.SettleRunnable
import typefaces.TypefaceFactory
import widgets.AdjustableLayout

class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
  /**
   * A bare block is stored under kind 1, so run() just invokes it and discards the result.
   */
  constructor(block: () -> Any?) : this(1, block)

  override fun run() {
    when (kind) {
      0 -> {
        val activity = target as Activity
        // Nothing at all happens for a finishing activity, because every recreation path sits
        // inside this check.
        if (!activity.isFinishing) {
          val sdk = Build.VERSION.SDK_INT
          // From API 28 the framework recreate() is used directly. Below that, the reflective path
          // is tried first.
          if (sdk >= 28) {
            activity.recreate()
          } else {
            val isApi26Or27 = sdk == 26 || sdk == 27
            val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
            // On older releases the activity is relaunched through the ActivityThread by reflection.
            if ((!isApi26Or27 || relaunchMethod != null) && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
              try {
                // If the token or the main thread is null, the try ends without returning and the
                // final recreate() runs instead. Any exception thrown here, or by the relaunch
                // itself, is caught and leads to the same fallback.
                val token = ActivityRecreator.tokenField.get(activity)
                val activityThread = if (token != null) ActivityRecreator.mainThreadField.get(activity) else null
                if (token != null && activityThread != null) {
                  val application = activity.application
                  // The callbacks are registered, and the first task is posted with the token,
                  // before the relaunch call, so both are in place while it runs.
                  val callbacks = LifecycleCheckCallbacks(activity)
                  application.registerActivityLifecycleCallbacks(callbacks)
                  val mainHandler = ActivityRecreator.mainHandler
                  mainHandler.post(PostedTask(callbacks, 0, token))
                  try {
                    if (isApi26Or27) {
                      // On API 26 and 27 the relaunch goes through the ActivityThread method with
                      // the token. The remaining arguments are fixed nulls, zero and false.
                      relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                    } else {
                      activity.recreate()
                    }
                  } finally {
                    // This second task is posted in finally, so it reaches the main handler
                    // whether the relaunch returned or threw.
                    mainHandler.post(PostedTask(application, callbacks, 1, false))
                  }
                  // Returning here skips the fallback recreate(), so a reflective attempt that got
                  // this far never recreates a second time.
                  return
                }
              } catch (e: Throwable) {
              }
            }
            // This is the fallback when the reflective path is unavailable, found no token or
            // thread, or threw.
            activity.recreate()
          }
        }
      }
      1 -> {
        (target as Function0<*>).invoke()
      }
      2 -> {
        (target as CancellableJob?)?.cancel(null)
      }
      3 -> {
        (target as AdjustableLayout).requestLayout()
      }
      4 -> {
        val container = target as ReleasingViewGroup
        // The index is advanced before the child is released. A null from getChildAt within
        // childCount ends the task with IndexOutOfBoundsException.
        var index = 0
        while (index < container.childCount) {
          val child = container.getChildAt(index) ?: throw IndexOutOfBoundsException()
          index++
          MiscUtils.releaseView(container.releaseViewVisitor, child)
        }
        // Views are detached in one step, and only after every child has gone through releaseView.
        container.removeAllViews()
      }
      5 -> {
        val tracker = target as VisibilityTracker
        val observerList = tracker.observers as ObserverList
        val iterator = (observerList.listeners as ArrayList<*>).iterator()
        if (iterator.hasNext()) {
          throw Failures.fromIterator(iterator)
        }
        tracker.updateScheduled = false
      }
      6 -> {
        val update = target as DeferredUpdate
        // The last value is reapplied only while an update is pending. Pending is cleared either
        // way, so a second run with no new update does nothing.
        if (update.isPending) {
          update.applyValue(update.lastValue, true)
        }
        update.isPending = false
      }
      7 -> {
        (target as CarouselLayoutManager).F0()
      }
      8 -> {
        val executor = target as androidx.activity.l_2
        val runnable = executor.c
        // The runnable held by the executor runs at most once, because it is cleared after
        // running. A null slot makes this task a no-op.
        if (runnable != null) {
          runnable.run()
          executor.c = null
        }
      }
      9 -> {
        androidx.activity.p_2.a(target as androidx.activity.p_2)
      }
      10 -> {
        val loader = target as androidx.emoji2.text.p_2
        // If i is null when read under the lock in e, the task returns before fetching anything.
        synchronized(loader.e) {
          loader.i ?: return
        }
        try {
          val fontInfo = loader.c()
          val resultCode = fontInfo.resultCode
          if (resultCode == 2) {
            synchronized(loader.e) {
              // No-op.
            }
          }
          // Any nonzero result code throws here, and the catch below reports it through onFailed,
          // the same path as every other error.
          if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
          }
          // The outer trace section wraps typeface building and the inner one wraps metadata
          // creation. Each endSection runs in finally, so the sections stay paired even when an
          // exception is thrown. Both the typeface and the mapped buffer must be non-null, or
          // "Unable to open file." is thrown.
          val repo = try {
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val typeface = TypefaceFactory.impl.createFromFontInfo(loader.b, arrayOf(fontInfo), 0)
            val buffer = MiscUtils.mapFile(loader.b, fontInfo.uri)
            if ((buffer == null || typeface == null)) {
              throw RuntimeException("Unable to open file.")
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create")
              EmojiMetadataRepo(typeface, MetadataReader.read(buffer))
            } finally {
              Trace.endSection()
            }
          } finally {
            Trace.endSection()
          }
          // i is read again under the lock once the result is ready, so a null here skips the
          // notification. a() runs after both success and failure.
          synchronized(loader.e) {
            loader.i?.onLoaded(repo)
          }
          loader.a()
        } catch (ex: Throwable) {
          synchronized(loader.e) {
            loader.i?.onFailed(ex)
          }
          loader.a()
        }
      }
      11 -> {
        val owner = target as ProcessLifecycleOwner
        val resumedCounter = owner.resumedCounter
        val registry = owner.registry
        // ON_PAUSE is sent when nothing is resumed. ON_STOP is sent only when nothing is started
        // and a pause has been sent, so stop never comes before pause. For example, with both
        // counters at 0 the registry gets ON_PAUSE and then ON_STOP. With resumedCounter 1 and
        // startedCounter 0, ON_STOP follows only if pauseSent was already true from an earlier
        // run.
        if (resumedCounter == 0) {
          owner.pauseSent = true
          registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (owner.startedCounter == 0 && owner.pauseSent) {
          registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
          owner.stopSent = true
        }
      }
      12 -> {
        (target as com.google.android.material.timepicker.e_2).m()
      }
      13 -> {
        com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
      }
      14 -> {
        val binder = target as EmptyStateBinder
        // 0 and 8 are VISIBLE and GONE: the empty view shows only while the adapter has no items.
        binder.emptyView.setVisibility(if ((binder.adapter.getItemCount() == 0)) 0 else 8)
      }
      15 -> {
        val view = target as View
        (LoaderCallbacks.inputMethodService(view.context) as InputMethodManager).showSoftInput(view, 1)
      }
      16 -> {
        (target as io.appmetrica.analytics.impl.e_2).a()
      }
      17 -> {
        h2_2.a(target as h2_2)
      }
      18 -> {
        m1_2.a(target as Array<Any?>)
      }
      19 -> {
        (target as m1_2).e()
      }
      20 -> {
        (target as p0_2).q()
      }
      21 -> {
        val settle = target as SettleRunnable
        // isPosted is cleared before anything else, so it is already false when settleTo runs.
        settle.isPosted = false
        val behavior = settle.behavior as SideSheetBehavior<*>
        val dragHelper = behavior.i
        // While dragHelper.settle() returns true, settleTo is called again with the same target
        // state. Once settle() returns false, or when there is no drag helper, r is called with
        // the target state only if h equals 2.
        if (dragHelper != null && dragHelper.settle()) {
          settle.settleTo(settle.targetState)
        } else if (behavior.h == 2) {
          behavior.r(settle.targetState)
        }
      }
      22 -> {
        (target as IconDelegate).setIconChecked(true)
      }
      23 -> {
        val delegate = target as DropdownDelegate
        val popupShowing = delegate.autoCompleteTextView.isPopupShowing
        // The icon's checked state follows whether the popup is showing at this moment, and the
        // same value is stored in wasPopupShowing.
        delegate.setIconChecked(popupShowing)
        delegate.wasPopupShowing = popupShowing
      }
      else -> {
        (target as TextInputLayout).e.requestLayout()
      }
    }
  }
}
