// Stand-in for a storage library's accessor: its connection and the work it runs on the opened database.
package dbaccess

import android.database.sqlite.SQLiteDatabase
import sqlite.DatabaseConnection

class DatabaseAccessor(val connection: DatabaseConnection, private val work: (SQLiteDatabase) -> Any?) {
    fun useDatabase(db: SQLiteDatabase): Any? = work(db)
}
