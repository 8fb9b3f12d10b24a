/*
 * Wraps openWordDetail as a function taking a Long, forwarded unchanged to the view model.
 */
package braneno.app.ui.feature_vocabulary.list

internal class OpenWordDetailReference(private val receiver: Any) : (Long) -> Unit {
    override fun invoke(p0: Long) {
        (receiver as VocabularyListViewModel).openWordDetail(p0)
    }
}
