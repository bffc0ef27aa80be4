// Stand-in for a library's scheduler: runs the task later on the main thread.
package app.scheduling

import android.os.Handler
import android.os.Looper

object Scheduler {
    fun schedule(task: () -> Any?) {
        Handler(Looper.getMainLooper()).post { task() }
    }
}
