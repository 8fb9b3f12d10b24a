package kotlinx.serialization.json.internal

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/** Decodes a byte stream in a charset; [a] reads up to limit chars into dst from offset, -1 at the end. */
class h(stream: InputStream, charset: Charset) {
    private val reader = InputStreamReader(stream, charset)

    /**
     * A read may return fewer than limit chars before the end, so only -1 means the stream is
     * finished.
     */
    fun a(dst: CharArray, offset: Int, limit: Int): Int = reader.read(dst, offset, limit)
}
