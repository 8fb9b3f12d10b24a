/*
 * Holds the optional response metadata left after a network write, and compares and hashes two
 * results by that response alone. A null response hashes to 0.
 */
package coil3.network

/**
 * 网络写入后的闭合结果。
 */
class WriteResult(
    /**
     * 响应元数据。
     */
    @JvmField val response: NetworkResponse?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is WriteResult && response == other.response
    }

    override fun hashCode(): Int = response?.hashCode() ?: 0

    override fun toString(): String = "WriteResult(response=$response)"

    companion object
}
