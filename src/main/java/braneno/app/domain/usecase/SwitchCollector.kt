/*
 * Handles each value according to kind. Kind 0 forwards an ad platform event to a channel, kind 1
 * sets the collected flag on the word in a word detail state flow, and any other kind maps an auth
 * state onto the main view model's app state. Both target and value are cast for the chosen kind,
 * so a mismatched pair throws ClassCastException.
 */
package braneno.app.domain.usecase

import kotlin.NoWhenBranchMatchedException
import app.common.AuthStateValue
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.model.AdResult
import app.model.AdResultFallback
import braneno.ads.app.platform.PlatformListener
import braneno.app.ui.feature_word_detail.WordDetailUiState
import braneno.app.ui.main.MainViewModel

// One collector class shared by three flows; [kind] selects which one this instance is.
class SwitchCollector<T>(val target: Any, val kind: Int) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val platformListener = value as PlatformListener
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<PlatformListener>
                // trySend never suspends. If the channel is full or closed, the event is dropped
                // because the result is ignored.
                channel.trySend(platformListener)
            }
            1 -> {
                // If no word is loaded, word stays null and the state is rewritten unchanged.
                val booleanValue = value as Boolean
                // The word detail screen's state flow: the shown word's star follows the flag.
                @Suppress("UNCHECKED_CAST")
                (target as MutableStateFlow<WordDetailUiState>).update { state ->
                    state.copy(word = state.word?.copy(isCollected = booleanValue))
                }
            }
            else -> {
                val auth = value as AuthStateValue
                val fallback = AdResultFallback.DEFAULT
                val mainViewModel = target as MainViewModel
                val coldStartDone = mainViewModel.coldStartDone
                val appState = mainViewModel.appState
                // Nothing happens before coldStartDone is true, and INITIAL is always ignored. For
                // example, SIGNED_OUT after cold start sets AdResult.LOGIN, and SIGNED_IN sets
                // AdResultFallback.DEFAULT.
                if (coldStartDone && auth != AuthStateValue.INITIAL) {
                    if (auth == AuthStateValue.SIGNED_IN) {
                        appState.setState(fallback)
                    } else {
                        if (auth != AuthStateValue.SIGNED_OUT) {
                            // Reached by any auth value other than INITIAL, SIGNED_IN or
                            // SIGNED_OUT.
                            throw NoWhenBranchMatchedException()
                        }
                        appState.setState(AdResult.LOGIN)
                    }
                }
            }
        }
    }
}
