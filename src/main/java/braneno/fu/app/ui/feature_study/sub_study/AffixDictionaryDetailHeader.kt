/*
 * Draws the header card of an affix detail screen from one AffixEntry, styled by an AffixPalette.
 * AffixDetailHeader lays out a gradient badge with the affix, a wrapping row of chips from
 * AffixDetailItemContent, the entry's meaning, the first meaning's summary, and three count tiles
 * drawn by headerStat. No state is held, so the counts are worked out again on every composition.
 */
package braneno.fu.app.ui.feature_study.sub_study

import braneno.app.ui.feature_study.sub_study.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardColor
import theme.secondaryTextColor
import theme.textPrimary
import braneno.app.ui.common.premiumCardStyle

@Composable
fun AffixDetailHeader(
    entry: AffixEntry,
    palette: AffixPalette
) {
    // meaningCount counts meaning groups, while exampleCount adds up the examples across all of
    // them; for example, meanings with 3 and 2 examples give 2 and 5. With no meanings, both are
    // 0.
    val meaningCount = entry.meanings.size
    val exampleCount = entry.meanings.sumOf { it.examples.size }
    val theme = MaterialTheme.colorScheme

    // The first padding is the margin outside the card. The second padding comes after
    // premiumCardStyle, so it insets the content inside the styled surface; swapping the order
    // would change which space the card colour fills.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .premiumCardStyle(
                shape = RoundedCornerShape(20.dp),
                color = cardColor(theme)
            )
            .padding(16.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The clip comes before the background, so the gradient from color1 to color2
                // fills only the rounded 14 dp shape behind the affix text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(Brush.linearGradient(listOf(palette.color1, palette.color2)))
                        .padding(horizontal = 14.dp, vertical = 10.dp)
                ) {
                    Text(
                        text = entry.affix,
                        color = Color.White,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives this column all the width left after the badge and the 12 dp
                // spacer, so the FlowRow wraps inside that width instead of pushing past the card.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Passing the FlowRow scope as `this` lets the chips be emitted as direct
                        // children of this FlowRow, so they wrap using its 8 dp spacing.
                        AffixDetailItemContent(entry, palette, 1).FlowRowContent(this)
                    }
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = entry.meaning,
                        color = theme.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Spacer(Modifier.height(14.dp))
            // Only the first meaning's summary is shown. If there are no meanings, firstOrNull
            // gives null and orEmpty turns that into an empty string rather than failing.
            Text(
                text = entry.meanings.firstOrNull()?.summary.orEmpty(),
                color = theme.secondaryTextColor(),
                fontSize = 13.sp,
                lineHeight = 19.sp
            )
            Spacer(Modifier.height(14.dp))
            // Each tile has weight 1f, so the three tiles split the width equally after the two 10
            // dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                headerStat(
                    title = "含义",
                    value = "$meaningCount 条",
                    modifier = Modifier.weight(1f),
                    palette = palette
                )
                headerStat(
                    title = "例词",
                    value = "$exampleCount 个",
                    modifier = Modifier.weight(1f),
                    palette = palette
                )
                // The variant count is read straight from entry.variants, unlike the two counts
                // computed above.
                headerStat(
                    title = "变体",
                    value = "${entry.variants.size} 个",
                    modifier = Modifier.weight(1f),
                    palette = palette
                )
            }
        }
    }
}

/**
 * Draws one count tile, with the value above its title; the title uses the palette text colour at
 * 70% alpha so the number stands out. The modifier passed in comes first in the chain, so the
 * caller's weight applies before the clip, background and padding.
 */
@Composable
private fun headerStat(title: String, value: String, modifier: Modifier, palette: AffixPalette) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(palette.bgColor)
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = value, color = palette.textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(text = title, color = palette.textColor.copy(alpha = 0.7f), fontSize = 11.sp)
    }
}
