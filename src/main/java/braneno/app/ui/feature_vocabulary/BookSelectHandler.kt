package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Switches to the chosen book in the given coroutine scope. */
class BookSelectHandler(
    private val scope: CoroutineScope,
    private val viewModel: VocabularyViewModel,
    private val selectedBook: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(bookId: String) {
        // Runs in the caller's scope, so the update is dropped if that scope is cancelled before
        // it finishes.
        scope.launch { updateSelectedBook(viewModel, bookId, selectedBook) }
    }
}
