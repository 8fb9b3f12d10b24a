package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import braneno.fu.app.domain.model.WordExampleSentence
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Builds one lazy-list card for the example at the given item index; the index must lie within
 * examples.
 */
@Composable
internal fun LazyItemScope.ExampleSentenceItemContent(
    index: Int,
    items: List<WordExampleSentence>,
    fontFamily: FontFamily,
    headerFontFamily: FontFamily,
    primaryColor: Color,
    secondaryColor: Color,
    accentColor: Color,
    density: Density,
    expandedState: MutableState<Dp>,
    onItemClick: (WordExampleSentence) -> Unit,
    onItemLongClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
    onItemAction: (Int) -> Unit,
) {
    // Throws if index is outside items, so the item count must match items.size.
    val item = items[index]
    ExampleCard(
        modifier = Modifier.fillParentMaxWidth(1.0f),
        english = item.english,
        chinese = item.chinese,
        englishFont = fontFamily,
        chineseFont = headerFontFamily,
        backgroundColor = primaryColor,
        englishColor = secondaryColor,
        chineseColor = accentColor,
        minHeight = expandedState.value,
        // Every card grows to the tallest height measured so far, so the row keeps one height.
        onPositioned = remember(density, expandedState) {
            { px: Int -> with(density) { px.toDp() }.let { if (it > expandedState.value) expandedState.value = it } }
        },
        // Keyed on index as well, so each card reports its own index.
        onClick = remember(onItemAction, index) { { onItemAction(index) } },
        onWordClick = onItemLongClick,
        isWordClickable = isWordClickable,
    )
}
