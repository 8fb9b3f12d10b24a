package braneno.app.ui.feature_word_detail

/**
 * The GroMore feed ad units shown on the word detail and study pages.
 */
val adUnitIds = listOf("104203646", "104203647", "104202984")
