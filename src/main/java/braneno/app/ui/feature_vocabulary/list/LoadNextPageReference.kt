/*
 * Wraps loadNextPage as a no-argument function; the receiver must be a VocabularyListViewModel.
 */
package braneno.app.ui.feature_vocabulary.list

internal class LoadNextPageReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as VocabularyListViewModel).loadNextPage()
    }
}
