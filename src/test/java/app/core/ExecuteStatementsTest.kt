/*
 * Runs batches of inserts through TaggedWrapper.executeStatements against a Robolectric database,
 * checking the recorded error messages and the rows left in the table.
 */
package app.core

import app.storage.Database
import app.storage.SqlStatement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExecuteStatementsTest {
    private fun db() = Database(RuntimeEnvironment.getApplication(), "s.db")
    private fun ins(v: Int) = SqlStatement("INSERT INTO t VALUES(?)", arrayOf(v))

    /**
     * Inserts one row per value under the given onError policy and returns the messages of the
     * recorded errors.
     */
    private fun run(onError: Int, vararg v: Int) =
        TaggedWrapper { db() }.executeStatements(onError, *v.map(::ins).toTypedArray()).errors.map { it.message }

    private fun rows(): List<Int> = db().sqlite.rawQuery("SELECT v FROM t ORDER BY v", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    private fun create() = assertEquals(listOf<String>(),
        TaggedWrapper { db() }.executeStatements(0, SqlStatement("CREATE TABLE t(v INTEGER UNIQUE)", arrayOf())).errors)

    @Test
    fun commitsAllStatements() {
        create()
        assertEquals(listOf<String>(), run(1, 1, 2))
        assertEquals(listOf(1, 2), rows())
    }

    @Test
    fun failurePolicies() {
        create()
        run(0, 1)
        // Policy 0: value 1 is already stored, so the second of 3, 1, 4 breaks the unique key; one
        // generic error is recorded, and the rows show that 3 was not kept either.
        assertEquals(listOf("Error during statements execution."), run(0, 3, 1, 4))
        assertEquals(listOf(1), rows())
        // Policy 1: the same duplicate is reported with its position, 2 out 3, while 3 and 4 are
        // still stored.
        assertEquals(listOf("Exception at statement 'INSERT INTO t VALUES(?)' (2 out 3)"), run(1, 3, 1, 4))
        assertEquals(listOf(1, 3, 4), rows())
    }
}
