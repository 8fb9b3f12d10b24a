/*
 * Function object that forwards a chosen root to selectRoot.
 */
package braneno.app.ui.feature_wordring

internal class WordRingSelectRootRef(private val receiver: WordRingViewModel) : (String) -> Unit {
  override fun invoke(p1: String) {
    this.receiver.selectRoot(p1)
  }
}
