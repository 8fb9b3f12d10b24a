package braneno.fu.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_word_detail.WordDetailMode

/**
 * The checks run in order: an empty list, then favorites mode, then everything learned. StartStudy
 * is emitted only when none of them applies.
 */
internal class StartStudyClickAction(private val viewModel: VocabularyListViewModel) {
    suspend fun run() {
        val s = viewModel.stateFlow.value
        val mode = s.mode
        if (s.words.isEmpty()) {
            viewModel.eventFlow.emit(
                ShowToast(
                    mode.emptyMessage
                )
            )
        } else if (mode == WordDetailMode.FAVORITES) {
            viewModel.eventFlow.emit(
                ShowToast(
                    "\u6536\u85CF\u8BCD\u4EC5\u652F\u6301\u67E5\u770B\u8BE6\u60C5\uFF0C\u4E0D\u652F\u6301\u5F00\u59CB\u5B66\u4E60"
                )
            )
        } else if (s.totalCount > 0 && s.learnedCount >= s.totalCount) {
            viewModel.eventFlow.emit(
                ShowToast(
                    "\u5DF2\u5168\u90E8\u638C\u63E1"
                )
            )
        } else {
            viewModel.eventFlow.emit(StartStudy(mode))
        }
    }
}
