package braneno.fu.app.ui.feature_vocabulary

internal class VocabularyViewModel5(private val model: VocabularyViewModel) {

    /**
     * Delegates to the model, so the same book id gets hydrated the same way.
     */
    suspend operator fun invoke(bookId: String) {
        model.hydrateCurrentBookStats(bookId)
    }

}
