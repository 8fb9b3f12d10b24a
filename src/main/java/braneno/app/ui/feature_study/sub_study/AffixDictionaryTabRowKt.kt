/*
 * Draws a two-tab switch that chooses between the prefix and the suffix view inside a rounded,
 * lightly tinted track. The caller owns the selection: isPrefix decides which tab is highlighted,
 * and a tap only reports the tapped tab's flag through onTabChange. The highlight therefore moves
 * only when the caller passes a new isPrefix back in. Both tabs take equal width through
 * weight(1f).
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.unselectedTextColor
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

@Composable
fun AffixTabRow(
    isPrefix: Boolean,
    onTabChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(14f)
            .background(Color(0xFFEFF3F8))
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Pairs each tab's flag with its label, with true as the first tab, so isPrefix = true
            // highlights the first tab and false highlights the second.
            listOf(true to "前缀分类", false to "后缀分类").forEach { (flag, label) ->
                val selected = isPrefix == flag
                // A selected prefix tab gets a teal gradient and a selected suffix tab gets an
                // orange one.
                val brush = if (selected) {
                    Brush.linearGradient(
                        if (flag) listOf(Color(0xFF03AFB9), Color(0xFF027B83))
                        else listOf(Color(0xFFEA8C3D), Color(0xFFB8620A))
                    )
                } else {
                    // An unselected tab uses a fully transparent gradient, so brush has the same
                    // type in both branches and the track colour shows through.
                    Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
                }
                // remember is called inside forEach; the two iterations always run in the same
                // order, so each tab keeps its own interaction source across recompositions.
                val source = remember { MutableInteractionSource() }
                // indication = null removes the press ripple, so the only visible feedback is the
                // caller changing isPrefix.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clipRoundedCornersWith(10f)
                        .background(brush)
                        .clickable(interactionSource = source, indication = null) {
                            // Tapping the tab that is already selected still calls onTabChange
                            // with the same flag, so callers receive repeated values.
                            onTabChange(flag)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        color = if (selected) Color.White else unselectedTextColor(MaterialTheme.colorScheme),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
