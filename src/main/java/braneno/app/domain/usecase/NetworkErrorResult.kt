/*
 * The BookSwitchResult variant for a network error, carrying its message text.
 */
package braneno.app.domain.usecase

data class NetworkErrorResult(val message: String) : BookSwitchResult() {
    override fun toString(): String = "NetworkError(message=$message)"
}
