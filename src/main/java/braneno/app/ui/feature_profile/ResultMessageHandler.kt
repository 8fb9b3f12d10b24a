/*
 * Reports an operation result by always passing on its message, and clears the shared loading flag
 * only on success.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState

internal class ResultMessageHandler(
    private val loadingState: MutableState<Boolean>,
    private val onMessage: (String) -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        onMessage(message)
        // On failure the loading flag keeps its value: invoke(false, "x") leaves it true if it was
        // true.
        if (success) {
            loadingState.value = false
        }
    }
}
