/*
 * Runs a profile-screen click action chosen by kind. For kinds 0 and 1, owner must be a String
 * callback and argument the text state. For any other kind, owner must be the view model and
 * argument the logout callback.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileActionLambda2(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                val onSave = owner as (String) -> Unit
                val state = argument as MutableState<String>
                onSave(state.value)
            }

            else -> {
                val viewModel = owner as ProfileViewModel
                val onLoggedOut = argument as () -> Unit
                // While loadingFlag reads true, the tap is ignored, so repeated taps start no
                // second logout coroutine.
                if (viewModel.loadingFlag.value) return
                viewModel.viewModelScope.launch {
                    logoutBlock(viewModel, onLoggedOut)
                }
            }
        }
    }

}
