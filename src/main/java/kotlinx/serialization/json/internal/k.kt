package kotlinx.serialization.json.internal

/** A char source for the JSON reader: [u] fills dst from offset with up to count chars and returns how many, or -1 at the end. */
interface k {
    /**
     * A count short of the one asked for does not mean the end; only -1 does.
     */
    fun u(dst: CharArray, offset: Int, count: Int): Int
}
