/*
 * Two Compose cards, each a 130dp-tall centred box holding a tinted circle with an icon, a bold
 * title and a centred subtitle. Colours come from the current MaterialTheme colour scheme through
 * composable getters, so they follow theme changes. CheckCard uses the accent colour and only
 * reports clicks. WarningCard uses orange and also hands its layout coordinates to the caller
 * through onPositioned.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.task_solid
import braneno.fu.app.generated.resources.warning_solid
import theme.AppTheme
import theme.accent
import theme.orange
import theme.surfaceAlpha
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.clickable
import braneno.app.ui.common.premiumCardStyle

private val colorAccent: Color
    @Composable get() = MaterialTheme.colorScheme.accent
/**
 * Despite their names, black and gray are not fixed colours. They resolve to the scheme's
 * textPrimary and textSecondary, so they change with the theme.
 */
val black: Color
    @Composable get() = MaterialTheme.colorScheme.textPrimary
val gray: Color
    @Composable get() = MaterialTheme.colorScheme.textSecondary
private val colorOrange: Color
    @Composable get() = MaterialTheme.colorScheme.orange

private val cardAlpha: Float
    @Composable get() = MaterialTheme.colorScheme.surfaceAlpha

/**
 * 统一的任务卡片样式
 */
@Composable
fun CheckCard(modifier: Modifier, onClick: () -> Unit) {
    val blackColor = black
    val grayColor = gray
    val accentColor = colorAccent
    // The circle behind the icon is the accent colour at 14% alpha, a pale tint of the icon's own
    // colour. WarningCard uses 12% of orange instead.
    val colorAccentSoft = accentColor.copy(alpha = 0.14f)

    // The height is fixed at 130dp whatever the content, matching WarningCard. The card corner
    // shape is passed to clickable so the click handling shares the card's rounded corner radius.
    Box(
        modifier = modifier
            .height(130.dp)
            .clickable(RoundedCornerShape(AppTheme.Dimens.cardCorner)) { onClick() }
            .premiumCardStyle(),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy puts itemSpacing between the icon circle, the title and the subtitle, with no
        // extra space at the top or bottom edges.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.Dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 圆形图标容器
            Box(
                modifier = Modifier
                    .size(AppTheme.Dimens.iconCircleSize)
                    .clip(CircleShape)
                    .background(colorAccentSoft),
                contentAlignment = Alignment.Center
            ) {
                // A null content description leaves the icon without a spoken label; the title
                // text beside it carries the meaning.
                Icon(
                    painterResource(Res.drawable.task_solid),
                    null,
                    modifier = Modifier.size(AppTheme.Dimens.iconSize),
                    tint = accentColor
                )
            }

            Text(
                "\u5355\u8bcd\u6d4b\u8bd5",
                color = blackColor,
                fontSize = AppTheme.Dimens.titleSize,
                fontWeight = FontWeight.SemiBold
            )
            // fillMaxWidth stretches the subtitle to the card's width, so TextAlign.Center centres
            // it, and any wrapped lines, across the whole card.
            Text(
                " \u5feb\u6765\u9a8c\u6536\u6210\u679c~",
                modifier = Modifier.fillMaxWidth(),
                color = grayColor,
                fontSize = AppTheme.Dimens.subtitleSize,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 警告卡片 - 使用橙色主题
 */
@Composable
fun WarningCard(
    onClick: () -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit,
    modifier: Modifier
) {
    val blackColor = black
    val grayColor = gray
    val accentColor = colorOrange
    val alpha = cardAlpha
    val colorAccentSoft = accentColor.copy(alpha = 0.12f)

    Box(
        modifier = modifier
            .height(130.dp)
            .onGloballyPositioned { onPositioned(it) }
            .clickable(RoundedCornerShape(AppTheme.Dimens.cardCorner)) { onClick() }
            .premiumCardStyle(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.Dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 圆形图标容器 - 使用橙色
            Box(
                modifier = Modifier
                    .size(AppTheme.Dimens.iconCircleSize)
                    .clip(CircleShape)
                    .background(colorAccentSoft),
                contentAlignment = Alignment.Center
            ) {
                // As in CheckCard, the icon has no content description and is tinted with the
                // card's colour, here orange.
                Icon(
                    painterResource(Res.drawable.warning_solid),
                    null,
                    modifier = Modifier.size(AppTheme.Dimens.iconSize),
                    tint = accentColor
                )
            }
            Text(
                "\u987d\u56fa\u5355\u8bcd",
                color = blackColor,
                fontSize = AppTheme.Dimens.titleSize,
                fontWeight = FontWeight.SemiBold
            )
            // The subtitle is stretched to full width and centred, the same as the subtitle in
            // CheckCard.
            Text(
                "\u522b\u88ab\u5b83\u4eec\u5751\u4e86!",
                modifier = Modifier.fillMaxWidth(),
                color = grayColor,
                fontSize = AppTheme.Dimens.subtitleSize,
                textAlign = TextAlign.Center
            )
        }
    }
}
