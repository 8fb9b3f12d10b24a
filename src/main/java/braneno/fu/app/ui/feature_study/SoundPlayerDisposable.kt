/*
 * Builds a DisposableEffect result whose dispose releases the given sound player, so release
 * happens when the effect leaves composition.
 */
package braneno.fu.app.ui.feature_study

import androidx.compose.runtime.DisposableEffectResult
import braneno.ads.app.platform.WordSoundPlayer

fun SoundPlayerDisposable(
    soundPlayer: WordSoundPlayer
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        soundPlayer.release()
    }
}
