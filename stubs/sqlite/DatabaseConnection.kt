// Stand-in for a storage library's SQLite connection and open helper, over SDK SQLite.
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseConnection(val openHelper: StorageOpenHelper) {
    var database: SQLiteDatabase? = null
    var openCount = 0
    val activeThreads = LinkedHashSet<Thread>()
}

class StorageOpenHelper(context: Context, name: String?) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
