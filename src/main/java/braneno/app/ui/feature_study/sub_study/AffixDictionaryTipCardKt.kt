/*
 * Shows a hint card whose badge and title are tinted with one affix category's palette. An outer
 * box adds margins and the shared card style, and its 1.dp inner padding leaves a thin rim of that
 * style around the inner row. The inner row has a horizontal gradient that fades the palette's
 * bgColor to 55% opacity. It holds a round badge with a fixed glyph, then the title, both drawn in
 * the palette's textColor.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardColor
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.ui.common.premiumCardStyle

@Composable
fun AffixTipCard(
    title: String,
    categoryPalette: AffixPalette
) {
    val shape = RoundedCornerShape(14.dp)
    // This width is applied as inner padding after premiumCardStyle, so a 1.dp rim of the card
    // style stays visible around the row. The row's clip argument of 13f is one less than the
    // outer 14.dp corner.
    val borderWidth = 1.dp

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth()
            .premiumCardStyle(
                shape,
                cardColor(MaterialTheme.colorScheme)
            )
            .padding(borderWidth)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clipRoundedCornersWith(13f)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            categoryPalette.bgColor,
                            categoryPalette.bgColor.copy(alpha = 0.55f)
                        )
                    )
                )
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a 32.dp circle filled with color1 at 16% alpha, a faint tint behind the
            // glyph.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        categoryPalette.color1.copy(alpha = 0.16f),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "记",
                    color = categoryPalette.textColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The title has no maxLines, so a long title wraps at an 18.sp line height and the
            // card grows taller.
            Text(
                text = title,
                color = categoryPalette.textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 18.sp
            )
        }
    }

}
