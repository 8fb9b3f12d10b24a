/*
 * A Compose dispose result that releases the wrapped sound player when its DisposableEffect leaves
 * composition or restarts.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.DisposableEffectResult
import braneno.ads.app.platform.WordSoundPlayer

class SoundPlayerDisposable(
    private val soundPlayer: WordSoundPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        soundPlayer.release()
    }
}
