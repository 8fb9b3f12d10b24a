/*
 * Names a text-to-speech play request as a word detail action.
 */
package braneno.app.ui.feature_word_detail

data class PlayTtsAction(
    val text: String,
) : WordDetailAction() {
    override fun toString(): String = "PlayTts(text=$text)"
}
