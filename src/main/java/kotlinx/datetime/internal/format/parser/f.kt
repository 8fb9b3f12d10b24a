package kotlinx.datetime.internal.format.parser

/** Supplies an error message on demand. */
fun interface f {
    /**
     * Built on demand, so an error that is never read costs no text.
     */
    fun e(): String
}
