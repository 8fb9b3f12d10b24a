package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

/**
 * 详情页 LazyList 构建器：将数据列表与各 Item Content Composable 绑定。
 */
class WordDetailItemsBuilder(
    private val items: ArrayList<WordSupplementaryInfo>,
    private val textColor: Long,
    private val density: Density,
    private val expandedState: MutableState<Boolean>,
    private val fontFamily: FontFamily,
    private val surfaceColor: Long,
    private val accentColor: Long,
    private val secondaryFontFamily: FontFamily,
    private val onItemClick: (WordSupplementaryInfo) -> Unit,
    private val onItemLongClick: (WordSupplementaryInfo) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Emits one lazy item per entry in items; the index is not passed on, so every item receives
     * the whole list and the same expandedState.
     */
    override fun invoke(scope: LazyListScope) {
        // Count is read once when the scope is built, so later changes to the ArrayList appear
        // only after the list is rebuilt.
        scope.items(
            count = items.size
        ) { index -> PastExamItemContent(
            items = items,
            textColor = textColor,
            density = density,
            expandedState = expandedState,
            fontFamily = fontFamily,
            surfaceColor = surfaceColor,
            accentColor = accentColor,
            secondaryFontFamily = secondaryFontFamily,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        ) }
    }
}
