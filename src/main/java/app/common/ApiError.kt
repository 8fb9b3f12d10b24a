/*
 * Carries an integer error code and a message as an AuthResult typed with Nothing. Two errors are
 * equal only when both code and message match, and toString labels the value Error rather than
 * ApiError.
 */
package app.common

class ApiError(val code: Int, val message: String) : AuthResult<Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false
        return code == other.code && message == other.message
    }
    override fun hashCode(): Int { var r = code; r = 31 * r + message.hashCode(); return r }
    override fun toString(): String = "Error(code=$code, message=$message)"
}
