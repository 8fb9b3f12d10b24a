/*
 * Builds the study screen's launcher area as a vertical stack of tappable cards, each tied to one
 * callback supplied by the caller. OptimizedFunctionGrid places the caller's daily lesson content
 * first. After it come a full-width card, then a fixed-height row pairing StructureDecryptionCard
 * with two stacked SmallFeatureCards, then a closing full-width card. Both card composables follow
 * one recipe: clip to a rounded shape from Banner, paint a brush built from an accent color,
 * attach the click handler with the same shape, then pad the content. No state is kept here; a tap
 * only invokes the matching lambda.
 */
package braneno.app.ui.feature_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.painterResource
import resources.AppIcons
import theme.Banner
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.ui.common.clickable

@Composable
fun OptimizedFunctionGrid(
    onStructureClick: () -> Unit,
    onAffixClick: () -> Unit,
    onWheelClick: () -> Unit,
    onRootDictClick: () -> Unit,
    onRootTreeClick: () -> Unit,
    dailyLessonCard: @Composable () -> Unit,
) {
    // The scheme is read once and passed to every ThemeColors lookup below, so all cards resolve
    // colors from the same scheme.
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // This slot gets no modifier from here, so its own sizing decides whether it spans the
        // 16dp-padded width; it still takes the 12dp spacing before the next card.
        dailyLessonCard()

        SmallFeatureCard(
            title = "词根轮盘",
            subtitle = "转盘串词根，轻松背单词",
            iconRes = AppIcons.DisksRotate,
            containerColor = ThemeColors.wheelCardContainer(colors),
            iconColor = ThemeColors.wheelCardIcon(colors),
            modifier = Modifier.fillMaxWidth().height(84.dp),
            onClick = onWheelClick,
        )

        // The fixed 180dp lets both halves fill the row's height. The right column's 12dp gap
        // leaves 168dp, so each stacked card gets 84dp, which matches the full-width cards above
        // and below.
        Row(
            modifier = Modifier.fillMaxWidth().height(180.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both halves use weight(1f), so they split the width left after the 12dp gap equally.
            StructureDecryptionCard(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onStructureClick,
            )
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Inside the column, weight(1f) on each card divides the column's height rather
                // than its width.
                SmallFeatureCard(
                    title = "词缀字典",
                    subtitle = "分类掌握规律",
                    iconRes = AppIcons.Ladder,
                    containerColor = ThemeColors.accentPalette(colors).affixCardContainer,
                    iconColor = ThemeColors.affixCardIcon(colors),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onClick = onAffixClick,
                )
                SmallFeatureCard(
                    title = "词根字典",
                    subtitle = "词根&释义&变体",
                    iconRes = AppIcons.Wallet2,
                    containerColor = ThemeColors.rootDictCardContainer(colors),
                    iconColor = ThemeColors.rootDictCardIcon(colors),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onClick = onRootDictClick,
                )
            }
        }

        // The icon is tinted with structureAccent, the same tint used by StructureDecryptionCard.
        SmallFeatureCard(
            title = "词根树",
            subtitle = "浏览词根网络",
            iconRes = AppIcons.Router,
            containerColor = ThemeColors.accentPalette(colors).rootTreeContainer,
            iconColor = ThemeColors.structureAccent(colors),
            modifier = Modifier.fillMaxWidth().height(84.dp),
            onClick = onRootTreeClick,
        )
    }
}

/**
 * The modifier has no default, so every caller must give a size. In the chain, clip comes before
 * background so the brush stays inside the rounded shape. clickable comes before padding, so the
 * tap area covers the whole card, padding included.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun SmallFeatureCard(
    title: String,
    subtitle: String,
    iconRes: DrawableResource,
    containerColor: Color,
    iconColor: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The same shape is passed to both clip and clickable, so the painted area and the tap target
    // match.
    val shape = RoundedCornerShape(Banner.cardCornerRadius)
    // The card's brush is derived from iconColor. containerColor only fills the small icon tile.
    Row(
        modifier = modifier
            .clip(shape)
            .background(studyCardBrush(iconColor))
            .clickable(shape, onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The 48dp tile centers a 30dp icon, leaving 9dp on each side.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clipRoundedCornersWith(16f)
                .background(containerColor),
            contentAlignment = Alignment.Center,
        ) {
            // With a null contentDescription, the icon gives screen readers no label; the title
            // and subtitle are the card's only text.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = iconColor,
            )
        }
        // At font scale 1, two title lines at 16sp, the 1dp gap and two subtitle lines at 13sp
        // take 59dp. That fits in the 64dp left inside an 84dp card after 10dp vertical padding.
        // Larger font scales can exceed it.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            Text(
                title,
                color = ThemeColors.titleText(colors),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                subtitle,
                color = ThemeColors.subtitleText(colors),
                fontSize = Banner.cardSubtitleSize,
                lineHeight = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The title and subtitle here have no maxLines, so long text wraps instead of being cut with an
 * ellipsis.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun StructureDecryptionCard(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(Banner.cardCornerRadius)
    Column(
        modifier = modifier
            .clip(shape)
            .background(studyCardBrush(ThemeColors.structureAccent(colors)))
            .clickable(shape, onClick)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .size(54.dp)
                .clipRoundedCornersWith(18f)
                .background(ThemeColors.accentPalette(colors).rootTreeContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(AppIcons.UpperU),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = ThemeColors.structureAccent(colors),
            )
        }
        // In a 180dp slot, 20dp padding top and bottom plus the 54dp tile and this 26dp gap leave
        // 60dp for the two text lines.
        Spacer(modifier = Modifier.height(26.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "构词解密",
                color = ThemeColors.titleText(colors),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                "词根词缀词源 · 秒懂",
                color = ThemeColors.subtitleText(colors),
                fontSize = Banner.structureSubtitleSize,
            )
        }
    }
}
