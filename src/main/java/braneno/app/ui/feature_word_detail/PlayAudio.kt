/*
 * A word detail action carrying the URL of audio to play.
 */
package braneno.app.ui.feature_word_detail

data class PlayAudio(val url: String) : WordDetailAction()
