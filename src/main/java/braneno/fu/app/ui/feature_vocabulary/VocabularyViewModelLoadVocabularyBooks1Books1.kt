package braneno.fu.app.ui.feature_vocabulary

import kotlinx.coroutines.CoroutineScope

internal class VocabularyViewModelLoadVocabularyBooks1Books1(private val model: VocabularyViewModel) {

    /**
     * The scope parameter goes unused; it returns every catalog snapshot.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        model.bookCatalogStore.getAllSnapshots()

}
