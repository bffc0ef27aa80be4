// Stand-in for a storage library's batch outcome: the recorded errors.
package app.results

import app.error.StatementError

class ExecutionResult(val errors: List<StatementError>, val flags: Int)
