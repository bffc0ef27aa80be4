package app.runnables

import android.app.Application

/**
 * A step of the relaunch posted to the main thread: kind 0 hands the token to the callbacks, kind 1
 * unregisters them from the application.
 */
class PostedTask private constructor(
    private val kind: Int,
    private val callbacks: LifecycleCheckCallbacks,
    private val token: Any?,
    private val application: Application?
) : Runnable {
    constructor(callbacks: LifecycleCheckCallbacks, kind: Int, token: Any) : this(kind, callbacks, token, null)

    // The flag is not read.
    constructor(application: Application, callbacks: LifecycleCheckCallbacks, kind: Int, flag: Boolean) :
        this(kind, callbacks, null, application)

    override fun run() {
        if (kind == 0) {
            callbacks.currentlyRecreatingToken = token
        } else {
            // Any kind other than 0 lands here, and application must then be non-null or !!
            // throws.
            application!!.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
