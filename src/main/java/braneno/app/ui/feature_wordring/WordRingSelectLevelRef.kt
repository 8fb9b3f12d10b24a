/*
 * Function object that forwards a chosen level to selectLevel.
 */
package braneno.app.ui.feature_wordring

internal class WordRingSelectLevelRef(private val receiver: WordRingViewModel) : (WordRingLevel)
		-> Unit {
  override fun invoke(p1: WordRingLevel) {
    this.receiver.selectLevel(p1)
  }
}
