// Stand-in for an accessibility view command.
package app.accessibility

import android.view.View

interface ViewCommand {
    fun previousPage(view: View): Boolean
}
