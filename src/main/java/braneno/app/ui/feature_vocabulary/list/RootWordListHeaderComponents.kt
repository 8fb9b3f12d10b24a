/*
 * Draws the header pieces of the root-word list: a word count with an optional batch chip, a row
 * of filter tabs and a bare search field. Each composable keeps no state of its own. It shows the
 * count, filter or query the caller passes in and reports taps or edits back through a callback,
 * so nothing changes until the caller supplies a new value. All three take their colors from one
 * search-bar palette built from the current Material color scheme.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import theme.AppTheme
import theme.onAccent

/**
 * Shows the count and a fixed suffix on the left and, only when showToggle is false, a tappable
 * chip on the right that calls onBatchToggle.
 */
@Composable
fun RootWordCountRow(
    modifier: Modifier,
    onBatchToggle: () -> Unit,
    showToggle: Boolean,
    count: Int,
) {
    val cs = MaterialTheme.colorScheme
    val colors = AppTheme.ThemeColors.searchBarColors(cs)
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Groups digits in threes with commas, independent of the locale.
            val magnitude = count.toLong().let { if (it < 0L) -it else it }.toString()
            // Widening to Long before negating stops Int.MIN_VALUE from overflowing back to a
            // negative. A comma goes before each digit whose remaining length is a multiple of
            // three: for -1234567 the magnitude has 7 digits, so commas land before index 1 and
            // index 4, giving 1,234,567, and the sign is restored below. Zero yields 0.
            val grouped = buildString {
                magnitude.forEachIndexed { index, ch ->
                    if (index > 0 && (magnitude.length - index) % 3 == 0) {
                        append(',')
                    }
                    append(ch)
                }
            }
            Text(
                text = if (count < 0) "-$grouped" else grouped,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Fixed suffix text in the secondary color, with 2dp bottom padding.
            Text(
                text = "词",
                color = colors.secondaryText,
                fontSize = 12.sp,
                modifier = Modifier.padding(bottom = 2.dp)
            )
        }
        // The batch chip is drawn only when showToggle is false; it shows the batch-mark label.
        if (!showToggle) {
            // The interaction source is remembered so it survives recomposition, and the null
            // indication means taps draw no ripple.
            Surface(
                modifier = Modifier
                    .height(28.dp)
                    .clipRoundedCornersWith(6f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBatchToggle
                    ),
                shape = RoundedCornerShape(6.dp),
                color = colors.chipBackground
            ) { RootWordBatchSlots(1, colors) }
        }
    }
}

/**
 * Draws one tab per filter entry and calls onSelect with the tapped entry, even when it is already
 * selected; the highlight moves only when the caller passes a new selected value.
 */
@Composable
fun RootWordFilterBar(
    selected: RootWordFilter,
    onSelect: (RootWordFilter) -> Unit,
    modifier: Modifier
) {
    val cs = MaterialTheme.colorScheme
    val colors = AppTheme.ThemeColors.searchBarColors(cs)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Tabs follow the enum declaration order, each showing its entry's label.
        RootWordFilter.entries.forEach { tab ->
            val isSelected = tab == selected
            // This when has no else branch, so it must cover every filter entry; a new entry will
            // not compile until it gets a color here.
            val selectedBg = when (tab) {
                RootWordFilter.ALL -> AppTheme.ThemeColors.accent(cs)
                RootWordFilter.KNOWN -> AppTheme.AppColors.known
                RootWordFilter.UNKNOWN -> AppTheme.ThemeColors.warning(cs)
            }
            val selectedText = cs.onAccent

            val bgColor by animateColorAsState(
                targetValue = if (isSelected) selectedBg else colors.chipBackground,
                label = "tabBg"
            )
            // Unselected KNOWN and UNKNOWN tabs use their own color for the text on the chip
            // background, while the selected tab uses onAccent text over its fill.
            val textColor by animateColorAsState(
                targetValue = if (isSelected) selectedText else when (tab) {
                    RootWordFilter.KNOWN -> AppTheme.AppColors.known
                    RootWordFilter.UNKNOWN -> AppTheme.ThemeColors.warning(cs)
                    else -> colors.secondaryText
                },
                label = "tabText"
            )
            Surface(
                onClick = { onSelect(tab) },
                modifier = Modifier.height(28.dp),
                shape = RoundedCornerShape(6.dp),
                color = bgColor
            ) {
                Text(tab.label, color = textColor)
            }
        }
    }
}

/**
 * Renders only the raw text field, because the decoration box adds nothing around it, so no
 * placeholder, border or padding is drawn here. singleLine keeps the query on one line.
 */
@Composable
fun HeaderSearchField(
    modifier: Modifier,
    query: String,
    onQueryChange: (String) -> Unit
) {
    val cs = MaterialTheme.colorScheme
    val colors = AppTheme.ThemeColors.searchBarColors(cs)
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        textStyle = TextStyle(color = colors.titleColor, fontSize = 14.sp),
        cursorBrush = SolidColor(AppTheme.ThemeColors.accent(cs)),
        decorationBox = { innerTextField -> innerTextField() }
    )
}
