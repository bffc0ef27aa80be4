// Plain stand-in for WorkManager's manager and scheduler hand-off (WorkManager internals are not rebuilt).
package workmanager

import androidx.work.impl.WorkDatabase
import tasks.DispatchTask

class WorkManagerCore(val workDatabase: WorkDatabase, val configuration: Any?, val schedulers: List<Scheduler>) {
    // The transaction tasks run for this manager, in order.
    val doneTasks = mutableListOf<DispatchTask>()
}

fun interface Scheduler {
    fun schedule(configuration: Any?, database: WorkDatabase)
}

object SchedulerUtils {
    fun schedule(configuration: Any?, database: WorkDatabase, schedulers: List<Scheduler>) {
        for (scheduler in schedulers) scheduler.schedule(configuration, database)
    }
}
