package braneno.fu.app.ui.feature_word_detail

/**
 * Tries to load the word window of the next level.
 */
internal suspend fun WordDetailViewModel.tryLoadNextLevelWindow(): Boolean {
    // Always reports that no next-level window was loaded.
    return false
}
