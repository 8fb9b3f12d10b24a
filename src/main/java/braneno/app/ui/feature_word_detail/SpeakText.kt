package braneno.app.ui.feature_word_detail

/**
 * Action that carries text for the system speech engine, used when no audio file can be played.
 */
data class SpeakText(val text: String) : WordDetailAction()
