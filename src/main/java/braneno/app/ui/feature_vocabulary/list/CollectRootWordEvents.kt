/*
 * Forwards each event the view model emits to a WordDetailEventCollector built from the given
 * callbacks, suspending for as long as collection runs.
 */
package braneno.app.ui.feature_vocabulary.list

import braneno.app.ui.feature_word_detail.WordDetailEventCollector
import braneno.app.ui.feature_word_detail.WordDetailMode

internal suspend fun collectRootWordEvents(
    viewModel: VocabularyListViewModel,
    showToast: (String) -> Unit,
    onStartStudy: (WordDetailMode) -> Unit,
    onOpenWordDetail: (Long) -> Unit
) {
    viewModel.events.collect(WordDetailEventCollector(2, showToast, onStartStudy, onOpenWordDetail))
}
