/*
 * Wraps loadUntilRootLetter as a one-string function, passing the letter unchanged to the view
 * model.
 */
package braneno.app.ui.feature_vocabulary.list

internal class LoadUntilRootLetterReference(private val receiver: Any) : (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver as VocabularyListViewModel).loadUntilRootLetter(p0)
    }
}
