// Stand-in for the compat library's API 31 calls on android.view.ContentInfo.Builder.
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoHelper {
    fun newBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    fun setExtras(b: ContentInfo.Builder, extras: Bundle?) {
        b.setExtras(extras)
    }

    fun setLinkUri(b: ContentInfo.Builder, uri: Uri?) {
        b.setLinkUri(uri)
    }

    fun setFlags(b: ContentInfo.Builder, flags: Int) {
        b.setFlags(flags)
    }
}
