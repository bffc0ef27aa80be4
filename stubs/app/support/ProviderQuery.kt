// Stand-in for the fonts provider's query helper over a content provider client.
package app.support

import android.database.Cursor
import android.net.Uri

interface ProviderQuery {
    fun queryFont(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?
    fun close()
}
