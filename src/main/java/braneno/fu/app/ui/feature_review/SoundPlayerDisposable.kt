/*
 * Wraps a WordSoundPlayer as a Compose DisposableEffectResult, so disposing the effect releases
 * the player.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.DisposableEffectResult
import braneno.ads.app.platform.WordSoundPlayer

class SoundPlayerDisposable(val soundPlayer: WordSoundPlayer) : DisposableEffectResult {
    override fun dispose() = soundPlayer.release()
}
