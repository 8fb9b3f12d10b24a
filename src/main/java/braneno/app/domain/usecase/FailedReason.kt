/*
 * The failed MutateResult. toString labels it Failed and includes the message.
 */
package braneno.app.domain.usecase

data class FailedReason(val message: String) : MutateResult {
    override fun toString(): String = "Failed(message=$message)"
}
