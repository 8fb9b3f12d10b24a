/*
 * Wraps the sound player as a plain function that calls play.
 */
package braneno.fu.app.ui.feature_study

import braneno.ads.app.platform.WordSoundPlayer

class PlaySoundAction(
    private val soundPlayer: WordSoundPlayer
) : () -> Unit {
    override fun invoke() {
        soundPlayer.play()
    }
}
