// Stand-in for the tasks library's continuation: maps a finished task to its follow-up.
package app.futures

import com.google.android.gms.tasks.Task

interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
