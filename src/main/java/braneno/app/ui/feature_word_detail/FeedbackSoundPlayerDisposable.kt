/*
 * Calls release on the wrapped sound player when Compose disposes the effect that returned this
 * object.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.DisposableEffectResult
import braneno.ads.app.platform.WordSoundPlayer

internal class FeedbackSoundPlayerDisposable(
    private val feedbackSoundPlayer: WordSoundPlayer
) : DisposableEffectResult {

    override fun dispose() {
        feedbackSoundPlayer.release()
    }
}
