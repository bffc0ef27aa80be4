/*
 * Shared UTF-8 charset, exposed as a static field to Java callers.
 */
package app.text

import java.nio.charset.Charset

object CharsetHolder {
    @JvmField
    val defaultCharset: Charset = Charsets.UTF_8
}
