// Stand-in for emoji2's metadata reader: reads a font's OpenType table directory and the emoji ('Emji') block of its 'meta' table.
package metadata

import java.nio.ByteBuffer
import java.nio.ByteOrder

// tables: the tags of the font's tables; emojiData: the 'Emji' block, null when the font has none.
class FontMetadata(val tables: List<String>, val emojiData: ByteBuffer?)

object MetadataReader {
    // A buffer too short for the offsets it holds throws.
    @JvmStatic
    fun read(buffer: ByteBuffer): FontMetadata {
        val font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN)
        // Table records (tag, checksum, offset, length) follow the 12-byte header; the count is at 4.
        val offsets = LinkedHashMap<String, Int>()
        for (n in 0 until (font.getShort(4).toInt() and 0xffff)) {
            val record = 12 + 16 * n
            offsets[tag(font, record)] = font.getInt(record + 8)
        }
        // A font without an 'Emji' block gives null, unlike emoji2's reader, which throws an
        // IOException.
        var emoji: ByteBuffer? = null
        val meta = offsets["meta"]
        if (meta != null) {
            // 'meta': version, flags, reserved, map count, then maps (tag, offset from the table, length).
            for (n in 0 until font.getInt(meta + 12)) {
                val map = meta + 16 + 12 * n
                if (tag(font, map) == "Emji") {
                    val start = meta + font.getInt(map + 4)
                    emoji = font.duplicate().apply {
                        position(start)
                        limit(start + font.getInt(map + 8))
                    }.slice()
                }
            }
        }
        return FontMetadata(offsets.keys.toList(), emoji)
    }

    private fun tag(font: ByteBuffer, at: Int) = String(ByteArray(4) { font.get(at + it) }, Charsets.US_ASCII)
}
