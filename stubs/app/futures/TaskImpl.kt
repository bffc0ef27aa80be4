// Stand-in for the tasks library's task implementation: holds a failure and a cancelled flag.
package app.futures

import com.google.android.gms.tasks.Task

class TaskImpl<T> : Task<T>() {
    var canceled = false
    private var error: Exception? = null

    fun setException(e: Exception) {
        error = e
    }

    override fun d() = error == null && !canceled

    override fun a() = error
}
