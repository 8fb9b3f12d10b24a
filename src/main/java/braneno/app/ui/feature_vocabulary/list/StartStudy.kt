package braneno.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * Event that starts studying the list's words in the given mode.
 */
data class StartStudy(val mode: WordDetailMode) : RootWordListEvent
