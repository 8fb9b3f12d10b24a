/*
 * Loads the detail screen in browse mode, positioned at the given word when its id is non-null.
 */
package braneno.app.ui.feature_word_detail

internal suspend fun initializeBrowseWordDetail(
    viewModel: WordDetailViewModel,
    wordId: Long?
) {
    viewModel.load(WordDetailMode.BROWSE.routeValue, wordId)
}
