package braneno.fu.app.ui.feature_vocabulary

import kotlinx.coroutines.CoroutineScope

internal class VocabularyViewModelHydrateCurrentBookStatsBook1(
    private val model: VocabularyViewModel,
    private val bookId: String,
) {

    /**
     * The scope parameter goes unused; the lookup depends only on the bookId captured when
     * constructed.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        model.bookCatalogStore.getByKey(bookId)

}
