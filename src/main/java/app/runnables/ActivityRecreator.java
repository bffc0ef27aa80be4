/*
 * Looks up private Activity fields and ActivityThread methods by reflection once, at class load,
 * and keeps a handler on the main looper. queueStop reads an activity's token and main thread
 * through these fields. When the activity is the replaced instance, it posts a call to that
 * thread's performStopActivity to the front of the main queue. A failed lookup leaves its handle
 * null rather than throwing, so loading the class survives a platform that lacks a member.
 */
package app.runnables;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflective ActivityThread handles for DispatchRunnable kind 0: relaunch on API 26/27 and stop the
 * replaced instance.
 */
public final class ActivityRecreator {
    // Each handle is null where this platform does not expose it.
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    public static final Method performStopActivity3ParamsMethod = threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod = threadMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * The relaunch handle is only looked up on API 26 and 27; on any other level it is null
     * without a lookup.
     */
    public static final Method requestRelaunchActivityMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class<?>... params) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, params);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    // When the paused activity is the replaced instance under the recreated token, posts its stop ahead of
    // everything else; true when posted.
    static boolean queueStop(Object token, int replacedHash, Activity activity) {
        try {
            // Both checks must hold: the token is compared by reference, and the hash is the one
            // taken when the callbacks were made, so a null token only matches an activity whose
            // token field is null.
            if (tokenField.get(activity) != token || activity.hashCode() != replacedHash) {
                return false;
            }
            // Read now and captured by the posted task, so the stop goes to this activity's own
            // thread object.
            Object thread = mainThreadField.get(activity);
            // Front of the queue, so the stop runs before any message already waiting on the main
            // thread.
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    // The three-argument form with reason "recreate" is used when found; the
                    // two-argument form only when it is not.
                    if (performStopActivity3ParamsMethod != null) {
                        performStopActivity3ParamsMethod.invoke(thread, token, false, "recreate");
                    } else {
                        performStopActivity2ParamsMethod.invoke(thread, token, false);
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Stopping the replaced activity failed", t);
                }
            });
            return true;
        } catch (Throwable t) {
            Log.e("ActivityRecreator", "Cannot queue the stop of the replaced activity", t);
            return false;
        }
    }
}
