package braneno.app.ui.feature_word_detail

internal fun initializeBrowseWordDetail(
    viewModel: WordDetailViewModel,
    wordId: Long?
) {
    // Always opens in browse mode; a null word id is passed through unchanged.
    viewModel.initialize(WordDetailMode.BROWSE.routeValue, wordId)
}
