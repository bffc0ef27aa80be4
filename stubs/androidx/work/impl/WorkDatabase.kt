// Stand-in for WorkManager's Room database (WorkManager internals are not rebuilt).
package androidx.work.impl

abstract class WorkDatabase {
    /**
     * Runs the body with no transaction, unlike Room's runInTransaction.
     */
    open fun runInTransaction(body: Runnable) {
        body.run()
    }
}

class WorkDatabase_Impl : WorkDatabase()
