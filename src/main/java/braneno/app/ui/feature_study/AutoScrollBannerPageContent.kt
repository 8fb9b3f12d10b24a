/*
 * Shows banners in a pager that cycles through them endlessly and turns to the next page on a
 * timer. The pager has Int.MAX_VALUE pages and maps each page to an item by remainder. One effect
 * watches scrolling to tell a finger drag from an automatic scroll, holding a pause flag until a
 * resume delay passes. The other effect restarts whenever a page settles. It waits, stays blocked
 * while that flag or any scroll is active, then animates one page forward. isAutoAnimating is
 * shared between the two effects so that a timer-driven scroll never counts as a user swipe.
 */
package braneno.app.ui.feature_study

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import theme.AppTheme
import braneno.app.ui.common.clickable

private const val AutoScrollIntervalMs = 3_000L
private const val AutoScrollResumeDelayMs = 3_000L

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AutoScrollBannerPager(
    modifier: Modifier = Modifier,
    items: List<BannerItem>,
    onItemClick: (BannerItem) -> Unit
) {
    if (items.isEmpty()) return
    // Starting at 10000 times the item count lets the user swipe backwards a long way, and it
    // opens on item 0. For example, 3 items give page 30000, and 30000 % 3 = 0.
    val initialPage = remember(items.size) { 10000 * items.size }
    val pagerState = rememberPagerState(initialPage = initialPage) { Int.MAX_VALUE }
    
    // 标志位：用于判断是用户自己手动滑动还是系统自动滚动
    var isUserSwiping by remember { mutableStateOf(false) }
    var isAutoAnimating by remember { mutableStateOf(false) }

    // 监听手指拖拽状态
    LaunchedEffect(pagerState.isScrollInProgress) {
        // A scroll that starts while no automatic animation is running can only come from the
        // user.
        if (pagerState.isScrollInProgress && !isAutoAnimating) {
            isUserSwiping = true
        } else if (!pagerState.isScrollInProgress && isUserSwiping) {
            // If the finger goes down again during this wait, the effect restarts and skips this
            // reset, so the flag stays true.
            delay(AutoScrollResumeDelayMs) // 手指松开后等待恢复期
            isUserSwiping = false
        }
    }

    // 自动滚动：页面停稳后等待一段时间，用户滑动期间暂停，随后翻到下一页
    LaunchedEffect(pagerState.settledPage) {
        // Each settle restarts this effect, so the full interval is counted again from the latest
        // settled page.
        delay(AutoScrollIntervalMs)
        // Polls every 50 ms until the finger is lifted and the resume delay has passed; leaving
        // the screen cancels the wait.
        while (isUserSwiping || pagerState.isScrollInProgress) {
            delay(50L)
        }
        // Finishing under NonCancellable means isAutoAnimating is still reset if a settle cancels
        // the effect mid-animation.
        withContext(NonCancellable) {
            val target = pagerState.currentPage + 1
            isAutoAnimating = true
            pagerState.animateScrollToPage(target, animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing))
            isAutoAnimating = false
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { page ->
        val actualPage = page % items.size
        val item = items[actualPage]
        
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    shape = RoundedCornerShape(AppTheme.Dimens.cardCornerRadius),
                    onClick = { onItemClick(item) }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Any type other than the two listed falls through to the check-in streak banner.
            when (item.type) {
                "vip_offer" -> BannerPremiumPureMode(title = item.title, subtitle = item.subtitle)
                "course_ad" -> BannerCourseAd(title = item.title, subtitle = item.subtitle)
                else -> BannerCheckInStreak(days = item.daysActive, title = item.title, subtitle = item.subtitle)
            }
        }
    }
}
