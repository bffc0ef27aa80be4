// Stand-in for a storage library's database helpers.
package app.dbutil

import app.storage.Database

object StorageUtils {
    // SQLite commits only if the transaction was marked successful.
    fun endTransaction(db: Database) = db.sqlite.endTransaction()

    fun close(db: Database) = db.sqlite.close()
}
