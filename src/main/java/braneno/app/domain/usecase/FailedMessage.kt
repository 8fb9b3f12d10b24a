/*
 * A failure value holding a message. Unlike FailedReason, it implements no result type.
 */
package braneno.app.domain.usecase

data class FailedMessage(val message: String) {
    override fun toString(): String = "Failed(message=$message)"
}
