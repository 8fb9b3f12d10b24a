/*
 * Each finished event collected from the flow queues the group-complete sound effect and then sets
 * the shared completed flag to true.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.WordSoundPlayer

internal class GroupCompleteCollector(
    private val soundPlayer: WordSoundPlayer,
    private val completedState: MutableState<Boolean>,
) : FlowCollector<WordDetailFinishedEvent> {
    override suspend fun emit(value: WordDetailFinishedEvent) {
        when (value) {
            WordDetailFinishedEvent -> {
                soundPlayer.queueEffect(UiSoundEffect.GroupComplete)
                // Repeated events replay the sound, and the flag stays true.
                completedState.value = true
            }
        }
    }
}
