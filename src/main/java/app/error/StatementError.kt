package app.error

// One recorded statement failure of a batch.
class StatementError(message: String, cause: Throwable) : RuntimeException(message, cause)
