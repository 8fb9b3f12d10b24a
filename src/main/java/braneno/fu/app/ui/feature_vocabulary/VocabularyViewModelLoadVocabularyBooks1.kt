package braneno.fu.app.ui.feature_vocabulary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class VocabularyViewModelLoadVocabularyBooks1(private val model: VocabularyViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The catalog read runs on the IO dispatcher, and the UI state is updated after switching
        // back.
        val books = withContext(Dispatchers.IO) {
            VocabularyViewModelLoadVocabularyBooks1Books1(model)
                .invoke(this)
        }.map { VocabularyBook(it.bookId, it.name, it.totalWords) }
        // Replaces the whole book list rather than merging with earlier entries.
        model._uiState.update { it.copy(books = books) }
    }

}
