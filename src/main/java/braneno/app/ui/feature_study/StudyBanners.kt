/*
 * Renders a carousel of three fixed study banners (a check-in streak card, a premium offer and a
 * course ad) that moves forward on a timer and wraps around by mapping a large page range onto the
 * short item list. AutoScrollBannerPager builds the BannerItem list from the streak count and maps
 * each virtual pager page onto that list by modulo. It picks a card composable from the item's
 * type string and forwards taps to the caller. The three cards share a 160dp rounded gradient
 * frame with translucent white decorations and white text, and pick alpha values by whether the
 * theme is dark. The indicator row under the pager reads the same pager state to mark the current
 * banner.
 */
package braneno.app.ui.feature_study

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.BodyTextSize
import theme.CardCornerRadius
import theme.TitleTextSize
import theme.accent
import theme.accentSecondary
import theme.courseEnd
import theme.courseStart
import theme.extendedColors
import theme.indicatorInactive
import theme.isDark
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

/**
 * Shows the pager with its indicator row beneath. durationMillis is the pause between automatic
 * advances, and values becomes the pager's contentPadding. onItemClick receives the BannerItem
 * behind the tapped page, never its virtual page index.
 */
@Composable
fun AutoScrollBannerPager(
    streakDays: Int,
    modifier: Modifier = Modifier,
    durationMillis: Long = 3_000,
    values: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    onItemClick: (BannerItem) -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // Keyed on streakDays, so the list is rebuilt only when the count changes. The title clamps a
    // negative count to 0, while daysActive carries streakDays unchanged into the streak card's
    // large number.
    val items = remember(streakDays) {
        listOf(
            BannerItem(
                type = "streak",
                daysActive = streakDays,
                title = "连续打卡第 ${streakDays.coerceAtLeast(0)} 天",
                subtitle = "今天再完成一组，记忆会更稳"
            ),
            BannerItem(
                type = "vip_offer",
                daysActive = 0,
                title = "会员限时优惠",
                subtitle = "免广告 · 无限能量 · 解锁完整学习工具"
            ),
            BannerItem(
                type = "course_ad",
                daysActive = 0,
                title = "词根速记课",
                subtitle = "30 天搭建构词体系，看到生词也能拆"
            )
        )
    }
    val pageCount = items.size
    // A large virtual page count lets the pager loop; start in the middle on the first banner.
    val virtualCount = pageCount * 10_000
    // Rounds the midpoint down to a multiple of pageCount so the first page shown maps to index 0.
    // With three items, virtualCount is 30000 and the midpoint is 15000. Since 15000 % 3 is 0,
    // paging starts at 15000 on the streak banner, with 15000 pages available in each direction.
    val initialPage = (virtualCount / 2) - ((virtualCount / 2) % pageCount)

    // The lambda reports the fixed virtual count, so the pager never sees the real list size.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { virtualCount }
    )
    val scope = rememberCoroutineScope()

    // Keyed on pagerState, so the loop starts once and is cancelled when this composable leaves
    // the composition. It does not restart when streakDays changes.
    LaunchedEffect(pagerState) {
        while (true) {
            delay(durationMillis)
            // The scroll runs in its own coroutine, so the next delay starts at once instead of
            // waiting for the animation to finish. Stepping from currentPage means a manual swipe
            // becomes the new starting point for the next advance.
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentPadding = values,
            pageSpacing = 16.dp
        ) { page ->
            val item = items[page % pageCount]
            // page % pageCount folds the virtual index back onto the three items. For example,
            // page 15004 gives 15004 % 3 = 1, which is the premium offer. The whole card is the
            // click target.
            Box(modifier = Modifier.clickable { onItemClick(item) }) {
                // Dispatch is by the type string. Anything other than streak and vip_offer,
                // including course_ad, falls to the course card, and only the streak card receives
                // daysActive.
                when (item.type) {
                    "streak" -> BannerCheckInStreak(days = item.daysActive, title = item.title, subtitle = item.subtitle)
                    "vip_offer" -> BannerPremiumPureMode(title = item.title, subtitle = item.subtitle)
                    else -> BannerCourseAd(title = item.title, subtitle = item.subtitle)
                }
            }
        }

        spacer(14f, Modifier)

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one indicator per real item, with selection computed by the same modulo as the
            // pages. At page 15004 the second indicator widens to an 18dp pill, while the others
            // stay 5dp dots.
            repeat(pageCount) { index ->
                val isSelected = (pagerState.currentPage % pageCount) == index
                Box(
                    modifier = Modifier
                        .size(
                            width = if (isSelected) 18.dp else 5.dp,
                            height = 5.dp
                        )
                        .clipRoundedCornersWith(3f)
                        .background(
                            if (isSelected) {
                                colorScheme.accent
                            } else {
                                // Inactive indicators are drawn at a lower alpha in the dark theme
                                // than in the light one.
                                colorScheme.indicatorInactive.copy(alpha = if (colorScheme.isDark) 0.65f else 0.85f)
                            }
                        )
                )
            }
        }
    }
}

/**
 * Streak card with a three-stop diagonal gradient from solid accent to translucent
 * accentSecondary. Two oversized translucent circles are pushed past the right edge. Its text is
 * split between a title block at the top and the day count at the bottom.
 */
@Composable
fun BannerCheckInStreak(
    modifier: Modifier = Modifier,
    days: Int,
    title: String,
    subtitle: String
) {
    val colorScheme = MaterialTheme.colorScheme
    // The clip comes before the background, so the gradient and the offset circles drawn by the
    // children are all cut to the rounded card shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorScheme.accent,
                        colorScheme.accent.copy(alpha = if (colorScheme.isDark) 0.72f else 0.88f),
                        colorScheme.accentSecondary.copy(alpha = if (colorScheme.isDark) 0.55f else 0.75f)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Offset 48dp right and 36dp up from the top-end corner, so only the lower-left part of
        // this 156dp circle stays inside the card.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 48.dp, y = (-36).dp)
                .size(156.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // Pushed 30dp right and 46dp down past the bottom-end corner, so only the upper-left part
        // of this 120dp circle shows.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 30.dp, y = 46.dp)
                .size(120.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.1f))
        )

        // The 140dp end padding keeps the text out of the area the circles cover. SpaceBetween
        // together with fillMaxHeight pins the title block to the top and the count row to the
        // bottom of the card.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 24.dp, top = 24.dp, bottom = 24.dp, end = 140.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = TitleTextSize,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = subtitle,
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = BodyTextSize,
                    lineHeight = 15.sp
                )
            }

            // Bottom alignment lines up the 28sp italic count with the smaller hint text. The
            // hint's 6dp bottom padding raises it above the row's bottom edge.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "$days",
                    color = Color.White,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = androidx.compose.ui.text.font.FontStyle.Italic
                )
                Text(
                    text = "点击继续今日学习",
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = BodyTextSize,
                    modifier = Modifier.padding(bottom = 6.dp)
                )
            }
        }
    }
}

/**
 * Course card with a two-stop gradient between the theme's course colours and one translucent
 * circle past the bottom-end corner. A vertically centred column holds a COURSE tag, the title and
 * the subtitle.
 */
@Composable
fun BannerCourseAd(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    val colorScheme = MaterialTheme.colorScheme
    // Both gradient stops keep more opacity in the light theme than in the dark one: 0.98 and 0.88
    // against 0.94 and 0.72.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorScheme.courseStart.copy(alpha = if (colorScheme.isDark) 0.94f else 0.98f),
                        colorScheme.courseEnd.copy(alpha = if (colorScheme.isDark) 0.72f else 0.88f)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 18.dp, y = 32.dp)
                .size(110.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // The 120dp end padding keeps the text clear of the bottom-end corner where the circle
        // sits.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 24.dp, end = 120.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here: clip, then background, then padding makes the tinted
            // chip cover the padded space around the label. With padding first, only the text's
            // own bounds would be tinted.
            Box(
                modifier = Modifier
                    .clipRoundedCornersWith(4)
                    .background(Color.White.copy(alpha = 0.2f))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    text = "COURSE",
                    color = Color.White,
                    fontSize = BodyTextSize,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                color = Color.White,
                fontSize = TitleTextSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = BodyTextSize,
                lineHeight = 15.sp
            )
        }
    }
}

/**
 * Premium card with a gradient from the extended highlight colour to accent and a single
 * translucent rounded square past the top-end corner. It uses the same tag, title and subtitle
 * column as the course card, with a PREMIUM tag.
 */
@Composable
fun BannerPremiumPureMode(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorScheme.extendedColors.highlightColor.copy(alpha = if (colorScheme.isDark) 0.88f else 0.96f),
                        colorScheme.accent.copy(alpha = if (colorScheme.isDark) 0.76f else 0.84f)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // This decoration's shape comes from clipRoundedCornersWith(40f) rather than CircleShape.
        // It is offset 24dp right and 30dp up, so the card's clip cuts part of it off.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 24.dp, y = (-30).dp)
                .size(128.dp)
                .clipRoundedCornersWith(40f)
                .background(Color.White.copy(alpha = 0.08f))
        )

        // The 100dp end padding is the smallest of the three cards, leaving this text the most
        // width.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 24.dp, end = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same clip, background and padding order as the course tag, so the tint
            // spans the padded chip.
            Box(
                modifier = Modifier
                    .clipRoundedCornersWith(4)
                    .background(Color.White.copy(alpha = 0.2f))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    text = "PREMIUM",
                    color = Color.White,
                    fontSize = BodyTextSize,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                color = Color.White,
                fontSize = TitleTextSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = BodyTextSize,
                lineHeight = 15.sp
            )
        }
    }
}
