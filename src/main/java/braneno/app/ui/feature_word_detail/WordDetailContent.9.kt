package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.resources.Resources2
import theme.AppColors
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.ui.common.clickableDefaultShape

/**
 * Shows the root family header and, when words exist, a card with the joined roots and a
 * horizontal row of clickable words. Each word click passes its string to onWordClick.
 */
@Composable
fun RootFamilySection(
    words: List<String>,
    roots: List<String>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    color: Color,
    subtleColor: Color,
    accentColor: Color = AppColors.accent,
    extraColor: Color,
    modifier: Modifier,
    onWordClick: (String) -> Unit,
    onWheelClick: () -> Unit,
    onTreeClick: () -> Unit
) {
    // The scheme is derived from color, so the header and the root chip text follow the same base
    // color.
    val scheme = WordDetailStyles.buildColorScheme(color)
    // Navigation links take their color from the current Material scheme, not from the color
    // parameters, so they track the theme.
    val navigationColor = ThemeColors.linkColor(MaterialTheme.colorScheme)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(
                iconResId = Resources2.rootFamilyIcon.value,
                title = "词根家族",
                chineseFont = chineseFont,
                baseColor = color,
            )
            // The navigation links appear only when there are words, so an empty family never
            // offers a wheel or tree with nothing in it.
            if (words.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "轮盘 >",
                        modifier = Modifier.clickableDefaultShape(onClick = onWheelClick),
                        color = navigationColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                    Text(
                        text = "词根树 >",
                        modifier = Modifier.clickableDefaultShape(onClick = onTreeClick),
                        color = navigationColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // With no words, only the header and the 6 dp spacer are drawn; the rounded card, the root
        // chip and the word row are all skipped.
        if (words.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipRoundedCornersWith(12f)
                    .background(color = backgroundColor)
                    .padding(all = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty roots list still draws this chip, with empty text, so its tinted padded
                // background stays visible even though no label is shown.
                Text(
                    text = if (roots.isNotEmpty()) "Root: ${roots.joinToString(", ") }" else "",
                    modifier = Modifier
                        .background(
                            color = accentColor.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = scheme.secondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = englishFont
                )
                // The trailing 8 dp content padding keeps the last word off the card's inner edge
                // when the row scrolls to its end.
                LazyRow(
                    contentPadding = PaddingValues(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = wordDetailLazyRowContent(
                        words = words,
                        primaryFont = englishFont,
                        secondaryFont = chineseFont,
                        color = color,
                        onWordClick = onWordClick
                    )
                )
            }
        }
    }
}

// ============================================================================
// Shared Components
// ============================================================================

@Composable
fun SectionHeader(
    iconResId: DrawableResource,
    title: String,
    chineseFont: FontFamily,
    baseColor: Color,
    tint: Color = AppColors.sectionTint,
    accent: Color = tint,
    modifier: Modifier = Modifier,
) {
    // The icon tint and the title color both come from baseColor through this scheme; tint and
    // accent are accepted but not read here.
    val scheme = WordDetailStyles.buildColorScheme(baseColor)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description leaves the icon out of accessibility output, since the title
        // text next to it carries the meaning.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = scheme.tertiary,
        )
        // The title is passed through translateLabel before display, so callers give the
        // untranslated label.
        Text(
            text = title.translateLabel(),
            color = scheme.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = chineseFont,
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        )
    }
}
