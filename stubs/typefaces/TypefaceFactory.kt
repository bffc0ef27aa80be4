// Stand-in for core's TypefaceCompat: its impl builds a Typeface from a font's file.
package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.FontInfo

object TypefaceFactory {
    val impl = TypefaceImpl()
}

class TypefaceImpl {
    // Uses the first font; null when its file can't be opened or read as a font.
    fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? = try {
        context.contentResolver.openFileDescriptor(fonts[0].uri, "r")!!.use { Typeface.Builder(it.fileDescriptor).build() }
            ?.let { Typeface.create(it, style) }
    } catch (e: Exception) {
        null
    }
}
