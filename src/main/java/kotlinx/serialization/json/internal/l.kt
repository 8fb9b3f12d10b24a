package kotlinx.serialization.json.internal

/** A JSON text writer: g writes a char, h a quoted and escaped string, i raw text. */
interface l {
    fun writeLong(value: Long)
    fun g(c: Char)
    /**
     * h quotes and escapes its text; i writes text as given, so it must already be valid JSON.
     */
    fun h(text: String)
    fun i(text: String)
}
