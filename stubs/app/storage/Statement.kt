// Stand-in for a storage library's statement: one SQL statement run on a batch's database.
package app.storage

interface Statement {
    fun execute(context: ExecutionContext)
}

// The values are bound as parameters.
class SqlStatement(private val sql: String, private val args: Array<Any?>) : Statement {
    override fun execute(context: ExecutionContext) = context.database.sqlite.execSQL(sql, args)

    override fun toString() = sql
}
