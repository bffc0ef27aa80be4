// Stand-in for a library's stream reader: decodes a byte stream with a charset.
package app.io

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class StreamReader(input: InputStream, charset: Charset) : InputStreamReader(input, charset)
