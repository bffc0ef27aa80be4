// Stand-in for androidx sqlite-framework's open helper and its settings, over SDK SQLiteOpenHelper.
package framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: OpenCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
) {
    var writeAheadLoggingEnabled = false
}

// What the open helper calls to make and upgrade its schema.
interface OpenCallback {
    val version: Int

    fun onCreate(db: SQLiteDatabase)

    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

// The database the helper opened, null until then.
class DatabaseReference {
    var database: SQLiteDatabase? = null
}

class OpenHelper(
    context: Context,
    name: String?,
    val dbRef: DatabaseReference,
    val callback: OpenCallback,
    val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)

    /**
     * Only stores the database, unlike androidx's helper, which also calls its callback's onOpen
     * here.
     */
    override fun onOpen(db: SQLiteDatabase) {
        dbRef.database = db
    }
}
