// Stand-in for a coroutine Job's cancel.
package coroutines

import java.util.concurrent.CancellationException

interface CancellableJob {
    fun cancel(cause: CancellationException?)
}
