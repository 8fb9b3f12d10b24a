/*
 * Wraps loadPreviousPage as a no-argument function; the receiver must be a
 * VocabularyListViewModel.
 */
package braneno.app.ui.feature_vocabulary.list

internal class LoadPreviousPageReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as VocabularyListViewModel).loadPreviousPage()
    }
}
