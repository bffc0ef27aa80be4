// Stand-in for the compat content-info builder.
package app.content

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun buildContent(): ContentPayload
    fun applyOptions(builder: Bundle)
    fun setUri(uri: Uri?)
    fun setFlags(flags: Int)
}
