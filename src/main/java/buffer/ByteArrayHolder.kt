package buffer

/** A fixed-size scratch byte array that a reader fills. */
class ByteArrayHolder(size: Int) {
    /**
     * A plain field with no getter for Java callers. Its size is fixed at construction.
     */
    @JvmField
    val data = ByteArray(size)
}
