package input

/** Media input read in whole runs of bytes. */
interface StreamInput {
    /** Reads [length] bytes into [target] at [offset]; false at the end of input when [allowEndOfInput]. */
    fun fillBuffer(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
