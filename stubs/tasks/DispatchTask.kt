// Plain stand-in for a WorkManager transaction body (WorkManager internals are not rebuilt): records itself on its manager.
package tasks

import androidx.work.impl.WorkDatabase
import workmanager.WorkManagerCore

class DispatchTask(val database: WorkDatabase, val kind: Int, val manager: WorkManagerCore) : Runnable {
    override fun run() {
        manager.doneTasks.add(this)
    }
}
