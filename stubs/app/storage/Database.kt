// Stand-in for a storage library's database handle and per-batch context, over SDK SQLite.
package app.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class Database(context: Context, name: String?) {
    val sqlite: SQLiteDatabase = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }.writableDatabase
}

// Keeps the database open while a batch runs.
class ExecutionContext(val database: Database) {
    init {
        database.sqlite.acquireReference()
    }

    fun close() = database.sqlite.releaseReference()
}
