/*
 * Renders one meaning of an affix as a tappable card in a lazy list, while the list owner keeps
 * track of which meaning is expanded. The class takes an index from the lazy list and looks up
 * that meaning. It compares the index with the shared selectedIndex state and hands everything to
 * AffixMeaningCard. Tapping a card writes its index back into that state, so at most one card
 * shows its summary and examples, and the previously expanded card collapses on recomposition.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardColor
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.premiumCardStyle

/**
 * 词义列表
 * 显示词缀的多个含义，支持点击展开
 */
class AffixDictionaryItemContent(
    val items: AffixEntry,
    val itemsState: AffixPalette,
    private val selectedIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index is expected to be a position in items.meanings, as passed in by the lazy list
        // for this item.
        val meaning = items.meanings[index]
        val isSelected = selectedIndex.value == index

        // Tapping a card that is already selected writes the same index again, so it stays
        // expanded; nothing here collapses it back.
        AffixMeaningCard(
            index = index,
            meaning = meaning,
            palette = itemsState,
            isSelected = isSelected,
            onClick = { selectedIndex.value = index }
        )
    }

}

/**
 * One meaning of an affix: its number, title and part-of-speech change; the selected card also
 * shows the summary and the example words.
 */
@Composable
fun AffixMeaningCard(
    index: Int,
    meaning: AffixMeaning,
    palette: AffixPalette,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The padding before premiumCardStyle sits outside the card as list spacing, and the final
    // 14dp padding insets the content inside it. Because clickable sits between them, the whole
    // card responds to taps but the outer margin does not.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .fillMaxWidth()
            .premiumCardStyle(RoundedCornerShape(16.dp), cardColor(MaterialTheme.colorScheme))
            .clickable(onClick = onClick)
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The chip shows a one-based number, so index 0 is labelled 1.
            HeaderChip(text = "${index + 1}", bg = palette.bgColor, textColor = palette.textColor)
            Spacer(Modifier.width(10.dp))
            // A weight of 1f gives the title the remaining row width, which pushes the optional
            // part-of-speech chip to the far end.
            Text(
                text = meaning.title,
                color = MaterialTheme.colorScheme.textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            // The second chip appears only when posChange is non-null.
            meaning.posChange?.let { HeaderChip(text = it, bg = palette.bgColor, textColor = palette.textColor) }
        }
        // Only the selected card grows to show the summary and examples; the others show just the
        // header row.
        if (isSelected) {
            Spacer(Modifier.height(10.dp))
            Text(text = meaning.summary, color = MaterialTheme.colorScheme.textSecondary(), fontSize = 13.sp, lineHeight = 19.sp)
            // The grid and its spacer are skipped when there are no examples, so no empty gap
            // appears below the summary.
            if (meaning.examples.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                AffixExampleGrid(meaning.examples)
            }
        }
    }
}
