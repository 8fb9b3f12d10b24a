/*
 * Returns a bound method reference; each invocation calls play on the given player.
 */
package braneno.fu.app.ui.feature_review

import braneno.ads.app.platform.WordSoundPlayer

fun wordSoundPlayFunction(soundPlayer: WordSoundPlayer): () -> Unit = soundPlayer::play
