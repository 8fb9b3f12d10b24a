package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 词义列表
 * 显示词缀的多个含义，支持点击展开
 */
class AffixDictionaryItemContent(
    val items: AffixEntry,
    val itemsState: AffixPalette,
    private val selectedIndex: MutableState<Int>
) {
    /**
     * index must be a valid position in items.meanings, or the lookup throws.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val meaning = items.meanings[index]
        val isSelected = selectedIndex.value == index

        AffixMeaningCard(
            index = index,
            meaning = meaning,
            palette = itemsState,
            isSelected = isSelected,
            onClick = { selectedIndex.value = index }
        )
    }

}
