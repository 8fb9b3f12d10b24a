/*
 * The BookSwitchResult failure that wraps the caught exception. toString labels it Failure.
 */
package braneno.app.domain.usecase

data class FailureResult(val cause: Exception) : BookSwitchResult() {
    override fun toString(): String = "Failure(cause=$cause)"
}
