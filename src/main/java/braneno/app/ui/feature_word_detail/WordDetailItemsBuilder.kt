package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import braneno.fu.app.domain.model.WordPastExamExample

/**
 * 详情页 LazyList 构建器：将数据列表与各 Item Content Composable 绑定。
 */
class WordDetailItemsBuilder(
    private val items: List<WordPastExamExample>,
    private val textColor: Color,
    private val density: Density,
    private val expandedState: MutableState<Dp>,
    private val fontFamily: FontFamily,
    private val surfaceColor: Color,
    private val accentColor: Color,
    private val secondaryFontFamily: FontFamily,
    private val onItemClick: (String) -> Unit,
    private val isWordClickable: (String) -> Boolean
) : (LazyListScope) -> Unit {

    /**
     * Emits one lazy item per entry in items; every item receives its index, the whole list and
     * the same expandedState.
     */
    override fun invoke(scope: LazyListScope) {
        // Count is read once when the scope is built, so later changes to the ArrayList appear
        // only after the list is rebuilt.
        scope.items(
            count = items.size
        ) { index -> PastExamItemContent(
            index, items, textColor, density, expandedState, fontFamily, surfaceColor, accentColor,
            secondaryFontFamily, onItemClick, isWordClickable
        ) }
    }
}
