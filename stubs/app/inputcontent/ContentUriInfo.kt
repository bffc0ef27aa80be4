// Stand-in for the compat input-content info: wraps the platform InputContentInfo.
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class ContentUriInfo(uri: Uri, description: ClipDescription, linkUri: Uri) {
    val info = InputContentInfo(uri, description, linkUri)
}
