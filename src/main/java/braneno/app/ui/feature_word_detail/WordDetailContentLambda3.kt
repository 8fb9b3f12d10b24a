package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

/**
 * Lazy-list item that renders the example sentence section of the shown word, with LocalDensity
 * overridden to the given density.
 */
class WordDetailContentLambda3(
    val density: Density,
    val uiState: WordDetailUiState,
    val fontFamily: FontFamily,
    val boldFontFamily: FontFamily,
    val colorPrimary: Color,
    val colorSecondary: Color,
    val colorTertiary: Color,
    val onPlayExample: (String) -> Unit,
    val onWordClick: (String) -> Unit,
    val isWordClickable: (String) -> Boolean,
    val wordId: Long,
    val onSelectExample: (Int) -> Unit,
    val word: WordSupplementaryInfo?,
    val onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit
) {
    /**
     * The holder is built once per instance, so uiState and the callbacks are fixed at
     * construction; showing a new state needs a new instance.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CompositionLocalProvider(LocalDensity provides density) {
            ExampleSentencesSection(
                uiState.visibleExamples, fontFamily, boldFontFamily, colorPrimary, colorSecondary, colorTertiary,
                uiState.visibleExampleInitialIndex, Modifier,
                onItemClick = { onPlayExample(it.url) },
                onItemLongClick = onWordClick,
                isWordClickable = isWordClickable,
                // The word id is the reset key, so each word starts its row at the first example.
                resetKey = wordId,
                onSelectedChanged = onSelectExample,
                // "All" opens the examples page of the word; with no word it does nothing.
                onAllClick = { word?.let { onOpenWordDetailMore(WordDetailMoreType.EXAMPLES, it.wordId) } },
            )
        }
    }
}
