/*
 * Acts as a function on LazyListScope that fills a lazy list with one ExampleSentenceItemContent
 * per WordExampleSentence. The builder holds only the list, fonts, colors, density, expandedState
 * and four callbacks, and it passes them unchanged to every item. All items therefore share one
 * MutableState<Dp>, so a change to it is seen by every item that reads it. An instance can be
 * passed wherever a LazyListScope content lambda is expected.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import braneno.fu.app.domain.model.WordExampleSentence

/**
 * 横向 LazyList 构建器：绑定数据列表和交互回调。
 */
class WordRelatedItemsBuilder(
    private val words: List<WordExampleSentence>,
    private val fontFamily: FontFamily,
    private val headerFontFamily: FontFamily,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val density: Density,
    private val expandedState: MutableState<Dp>,
    private val onItemClick: (WordExampleSentence) -> Unit,
    private val onItemLongClick: (String) -> Unit,
    private val isWordClickable: (String) -> Boolean,
    private val onItemAction: (Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * One item per word; each item receives its index, the full list and the shared callbacks.
     */
    override fun invoke(scope: LazyListScope) {
        // The count gives indices from 0 until words.size, and each item looks itself up by index
        // in the full list; an empty list emits no items.
        scope.items(
            count = words.size
        ) { index -> ExampleSentenceItemContent(
            index = index,
            items = words,
            fontFamily = fontFamily,
            headerFontFamily = headerFontFamily,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            accentColor = accentColor,
            density = density,
            expandedState = expandedState,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            isWordClickable = isWordClickable,
            onItemAction = onItemAction
        ) }
    }
}
