package app.runnables

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the activity being recreated: if it is destroyed without having started again, its next
 * pause queues the stop the platform skipped (through [ActivityRecreator]).
 */
class LifecycleCheckCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    // Set by PostedTask kind 0 once the relaunch is under way.
    var currentlyRecreatingToken: Any? = null
    private var replaced: Activity? = activity
    /**
     * Captured now because replaced is cleared on destroy, while queueStop still needs this hash.
     */
    private val replacedHash = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(activity: Activity) {
        if (activity === replaced) started = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === replaced) {
            // Drops the reference, so this object no longer holds the destroyed activity.
            replaced = null
            destroyed = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Queues at most once, and only after the old instance was destroyed without being started
        // again.
        if (destroyed && !started && !stopQueued &&
            ActivityRecreator.queueStop(currentlyRecreatingToken, replacedHash, activity)
        ) {
            stopQueued = true
            // Cleared so that later pauses cannot match the token again.
            currentlyRecreatingToken = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
