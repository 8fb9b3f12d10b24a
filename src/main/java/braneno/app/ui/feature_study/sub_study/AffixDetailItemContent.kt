/*
 * Renders one affix entry as a row of header chips and as a lazy list item. The constructor's
 * entry and palette feed every chip and card, while kind picks which item composable ItemContent
 * draws.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ColorSchemes
import braneno.fu.app.ui.feature_study.sub_study.AffixDetailHeader

internal class AffixDetailItemContent(private val detail: AffixEntry, private val state: AffixPalette, private val kind: Int) {
    @Composable
    fun FlowRowContent(scope: FlowRowScope) {
        // The first chip shows one label when detail.type equals AffixFilter.Prefix and the other
        // for any other type, so the suffix label is the fallback.
        HeaderChip(
            text = if (detail.type == AffixFilter.Prefix) "前缀" else "后缀",
            bg = state.bgColor,
            textColor = state.textColor,
        )
        HeaderChip(
            text = detail.category,
            bg = state.bgColor.copy(alpha = 0.82f),
            textColor = state.textColor,
        )
        HeaderChip(
            text = detail.origin,
            bg = Color(0xFFF4F6FA),
            textColor = ColorSchemes.chipTextColor(MaterialTheme.colorScheme),
        )
    }

    @Composable
    fun ItemContent(scope: LazyItemScope) {
        // A kind of 1 shows the header, and every other value, including 0 or negative numbers,
        // shows the memory tip card.
        when (kind) {
            1 -> AffixDetailHeader(detail, state)
            else -> AffixTipCard(detail.memoryTip, state)
        }
    }
}
