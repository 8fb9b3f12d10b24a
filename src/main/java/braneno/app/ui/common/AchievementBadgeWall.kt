/*
 * Renders a titled wall of achievement badges. AchievementBadgeWall sorts and caps the list once
 * per input change, then lays the badges out in a wrapping row inside a rounded card. It hands
 * each badge's icon, name and colour to AchievementBadgeItem, which draws one circular, softly
 * shadowed icon with a caption under it. The showWhenEmpty flag then decides whether unearned
 * badges are drawn at all.
 */
package braneno.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import theme.Dimens
import theme.cardBackground
import theme.primaryText
import theme.secondaryText

/** One badge of the wall; iso is its unlock time as ISO-8601 text, so newer badges sort first. */
data class AchievementBadge(
    val name: String,
    val icon: DrawableResource,
    val color: Color,
    val earned: Boolean,
    val iso: String
)

/**
 * Draws one badge as a 50dp circle with its caption 6dp below. The shadow and the icon both take
 * the badge tint: the shadow uses only 6% and 10% alpha, so it reads as a faint coloured glow. The
 * shadow comes before the background in the modifier chain, so the card-coloured circle is painted
 * over the shadow's inner area.
 */
@Composable
fun AchievementBadgeItem(
    icon: DrawableResource,
    label: String,
    tint: Color
) {
    val bg = MaterialTheme.colorScheme.cardBackground
    val labelColor = MaterialTheme.colorScheme.secondaryText
    val shape = CircleShape
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clickable(shape = shape) {}
                .shadow(
                    elevation = 3.dp,
                    shape = shape,
                    clip = false,
                    ambientColor = tint.copy(alpha = 0.06f),
                    spotColor = tint.copy(alpha = 0.1f)
                )
                .background(bg, shape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = tint
            )
        }
        Text(
            text = label,
            color = labelColor,
            fontSize = Dimens.captionFontSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun AchievementBadgeWall(
    badges: List<AchievementBadge>,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    title: String = "荣誉勋章",
    maxBadges: Int = Int.MAX_VALUE,
    showWhenEmpty: Boolean = true
) {
    val titleColor = MaterialTheme.colorScheme.primaryText
    val wallBackground = MaterialTheme.colorScheme.cardBackground
    // The comparator orders by !earned, where false sorts before true, so earned badges come
    // first. Next it sorts by iso descending as plain strings, which matches time order only while
    // all values share one ISO format and offset. Name ascending breaks any remaining ties. take
    // then keeps the first maxBadges; the Int.MAX_VALUE default keeps every badge, and a negative
    // value makes take throw.
    val displayBadges = remember(badges, maxBadges) {
        // ⚠️ 排序会遍历整个 badges 列表，用 remember 缓存避免每帧重排
        badges
            .sortedWith(compareBy<AchievementBadge> { !it.earned }.thenByDescending { it.iso }.thenBy { it.name })
            .take(maxBadges)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = horizontalPadding, bottom = 12.dp),
            color = titleColor,
            fontSize = Dimens.titleFontSize,
            fontWeight = FontWeight.SemiBold
        )
        // The first padding insets the card from the screen edges by horizontalPadding. The
        // background is drawn after it, and the second padding keeps badges 16dp inside the card,
        // so swapping these steps changes where the card edge falls.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .background(wallBackground, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The filter runs after the cap, and earned badges are already first. For example, 5
            // earned and 3 unearned with maxBadges 6 gives 5 earned plus 1 unearned; with
            // showWhenEmpty false only those 5 are drawn. If nothing is earned, the title and an
            // empty card still show.
            displayBadges.forEach { badge ->
                if (showWhenEmpty || badge.earned) {
                    AchievementBadgeItem(badge.icon, badge.name, badge.color)
                }
            }
        }
    }
}
