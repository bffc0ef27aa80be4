// Stand-in for a support library's helper with two roles: a content URI holder, or an app-set-ID
// fallback client that hands out its task.
package app.helpers

import android.content.ClipDescription
import android.net.Uri
import com.google.android.gms.tasks.Task

class KindedHelper private constructor(private val held: Array<Any>) {
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(arrayOf(uri, description, linkUri))

    constructor(task: Task<*>) : this(arrayOf<Any>(task))

    fun getTask() = held[0] as Task<*>
}
