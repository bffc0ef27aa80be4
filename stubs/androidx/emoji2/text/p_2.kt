// Stand-in for emoji2's font-request metadata loader (shrunk name) and core's FontInfo; DispatchRunnable kind 10 loads through it.
package androidx.emoji2.text

import android.content.Context
import android.net.Uri
import app.emoji.LoaderCallback

// A font found for a request: resultCode 0 is OK, 1 means its file was not found.
class FontInfo(val uri: Uri, val resultCode: Int)

class p_2(val b: Context, private val fontUri: Uri, var i: LoaderCallback?) {
    val e = Any()

    // Looks the font up: found when the resolver can open its file.
    fun c(): FontInfo {
        val code = try {
            b.contentResolver.openFileDescriptor(fontUri, "r")!!.close()
            0
        } catch (ex: Exception) {
            1
        }
        return FontInfo(fontUri, code)
    }

    // Drops the callback once the load has ended.
    fun a() {
        synchronized(e) { i = null }
    }
}
