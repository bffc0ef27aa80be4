// Stand-in for a layout library's error collector: keeps what is reported.
package errors

class ErrorCollector {
    val errors = mutableListOf<Throwable>()

    fun report(error: Throwable) {
        errors.add(error)
    }
}
