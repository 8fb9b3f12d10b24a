package braneno.app.ui.feature_vocabulary.list

/**
 * Delegates loading for the given raw mode string to the view model.
 */
internal suspend fun loadVocabularyList(viewModel: VocabularyListViewModel, rawMode: String) {
    viewModel.load(rawMode)
}
