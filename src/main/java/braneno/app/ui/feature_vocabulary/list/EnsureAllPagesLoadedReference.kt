/*
 * Wraps ensureAllPagesLoaded as a no-argument function; the receiver must be a
 * VocabularyListViewModel.
 */
package braneno.app.ui.feature_vocabulary.list

internal class EnsureAllPagesLoadedReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as VocabularyListViewModel).ensureAllPagesLoaded()
    }
}
