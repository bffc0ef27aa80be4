// Stand-in for library utilities: releasing a view tree and memory-mapping a file behind a uri.
package helpers

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import divcore.ReleaseViewVisitor
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object MiscUtils {
    // Releases the view, then each of its descendants.
    @JvmStatic
    fun releaseView(visitor: ReleaseViewVisitor, view: View) {
        visitor.release(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) releaseView(visitor, view.getChildAt(i))
        }
    }

    // Null when the file can't be opened or mapped.
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = try {
        context.contentResolver.openFileDescriptor(uri, "r")!!.use { fd ->
            FileInputStream(fd.fileDescriptor).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
        }
    } catch (e: Exception) {
        null
    }
}
