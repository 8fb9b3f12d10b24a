/*
 * Switches the current book to the given id. The switch-book dialog is hidden only when the view
 * model reports that the switch succeeded.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState

internal suspend fun confirmSwitchBook(
    viewModel: VocabularyViewModel,
    bookId: String,
    showSwitchBookDialog: MutableState<Boolean>,
) {
    val switched = viewModel.switchCurrentBook(rawBookId = bookId)
    if (switched) {
        showSwitchBookDialog.value = false
    }
}
