/*
 * Wraps one message string. Equality, hash and toString depend on that string alone, and the hash
 * is exactly message.hashCode().
 */
package app.common

class SendSmsCodeData(val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendSmsCodeData) return false
        if (message != other.message) return false
        return true
    }
    override fun hashCode(): Int { var r = message.hashCode(); return r }
    override fun toString(): String = "SendSmsCodeData(message=$message)"
}
