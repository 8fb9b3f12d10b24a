/*
 * Wraps optional network response metadata in a value type whose equality and hash depend only on
 * that response, with a null response hashing to 0.
 */
package coil3.network

/**
 * 网络读取闭合结果。
 */
class ReadResult(
    /**
     * 响应元数据。
     */
    @JvmField val response: NetworkResponse?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ReadResult && response == other.response
    }

    override fun hashCode(): Int = response?.hashCode() ?: 0

    override fun toString(): String = "ReadResult(request=null, response=$response)"
}
