/*
 * Wraps a byte array with a cursor bounded by a limit; reset swaps in new data and rewinds to
 * zero.
 */
package media

/** A byte array read big-endian from a position up to a limit. */
class ParsableBytes {
    @JvmField
    var data: ByteArray = ByteArray(0)
    @JvmField
    var position = 0
    private var limit = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        // skipBytes goes through this check, so moving before 0 or past the limit throws.
        require(position in 0..limit)
        this.position = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xff) }
        return value
    }
}
