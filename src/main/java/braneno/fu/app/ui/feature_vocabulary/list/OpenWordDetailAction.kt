package braneno.fu.app.ui.feature_vocabulary.list

/**
 * This only emits the event, and the collector performs the navigation.
 */
internal class OpenWordDetailAction(private val viewModel: VocabularyListViewModel, private val wordId: Long) {
    suspend fun run() {
        viewModel.eventFlow.emit(
            OpenWordDetail(wordId)
        )
    }
}
