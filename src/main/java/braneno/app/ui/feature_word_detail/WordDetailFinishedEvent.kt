package braneno.app.ui.feature_word_detail

/**
 * Emitted once when the last word of the session has been answered.
 */
object WordDetailFinishedEvent
