package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

/**
 * 横向 LazyList 构建器：绑定数据列表和交互回调。
 */
class WordRelatedItemsBuilder(
    private val words: List<WordSupplementaryInfo>,
    private val fontFamily: FontFamily,
    private val headerFontFamily: FontFamily,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val accentColor: Long,
    private val density: Density,
    private val expandedState: MutableState<Boolean>,
    private val onItemClick: (WordSupplementaryInfo) -> Unit,
    private val onItemLongClick: (WordSupplementaryInfo) -> Unit,
    private val onItemAction: (WordSupplementaryInfo) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * One item per word; the index is not passed on, so each item receives the full list and
     * shared callbacks.
     */
    override fun invoke(scope: LazyListScope) {
        // Count is read once when the scope is built; a new list needs a new builder.
        scope.items(
            count = words.size
        ) { index -> ExampleSentenceItemContent(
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
            onItemAction = onItemAction
        ) }
    }
}
