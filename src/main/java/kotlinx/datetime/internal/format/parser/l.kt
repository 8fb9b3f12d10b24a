package kotlinx.datetime.internal.format.parser

/** A parse step: returns the new position as an Int, or an [h] error. */
fun interface l {
    /**
     * Callers tell the outcome by type: an Int is the next position, an h is a failure.
     */
    fun a(storage: Any?, input: CharSequence, startIndex: Int): Any
}
