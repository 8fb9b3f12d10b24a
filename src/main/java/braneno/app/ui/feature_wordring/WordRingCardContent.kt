/*
 * Renders the detail card for one word-ring entry. It reads the shared selected index and builds
 * remembered callbacks, then hands them with the entry to WordRingDetailCard. The drag and size
 * state objects belong to the caller and are passed as they are to dragOffsetHandler.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import braneno.app.ui.feature_study.dragOffsetHandler

internal class WordRingCardContent(
  private val scope: WordRingRootSummary,
  private val onSelect: (WordRingEntry) -> Unit,
  private val selectedIndex: MutableIntState,
  private val hasDraggedCard: MutableState<Boolean>,
  private val cardOffsetX: MutableFloatState,
  private val overlayWidth: MutableIntState,
  private val overlayHeight: MutableIntState,
  private val cardOffsetY: MutableFloatState,
  private val cardWidth: MutableIntState,
  private val cardHeight: MutableIntState
) {
  @Composable
  operator fun invoke(
    p1: AnimatedContentScope,
    p2: WordRingEntry
  ) {
    val entry: WordRingEntry = p2
    // Reading intValue here subscribes this composition to selectedIndex, so a change made through
    // onSelectWord recomposes the card with the new index.
    val t: Int = this.selectedIndex.intValue

    val onSelectWord: (Int) -> Unit = remember { { i: Int -> this.selectedIndex.intValue = i } }

    // Keyed on onSelect and entry, so a new entry gets a callback that reports that entry.
    val onSelectTarget: () -> Unit = remember(this.onSelect, entry) { { this.onSelect(entry) } }

    // Unkeyed, since every argument is a fixed constructor field of this instance.
    val studyLambda =
      remember {
        dragOffsetHandler(
          this.hasDraggedCard,
          this.cardOffsetX,
          this.overlayWidth,
          this.cardWidth,
          this.cardOffsetY,
          this.overlayHeight,
          this.cardHeight
        )
      }

    WordRingDetailCard(entry, scope, t, onSelectWord, onSelectTarget, studyLambda)
  }
}
