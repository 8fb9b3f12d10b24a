/*
 * Wraps a sound player so that calling the instance with () plays it.
 */
package braneno.app.ui.feature_vocabulary

import braneno.ads.app.platform.WordSoundPlayer

internal class WordSoundPlayAction(
    private val soundPlayer: WordSoundPlayer,
) {
    operator fun invoke() {
        soundPlayer.play()
    }
}
