/*
 * Shows the first-run flow as one of two views picked by a remembered flag: the intro pager until
 * its next or skip action sets the flag, then the book-selection view. The pager keeps its page
 * state, a glow Animatable, a navigating flag and a background page index. A LaunchedEffect hands
 * these to onboardingGlowAnimation on every page change. The background page index picks the
 * accent colour, and all of it is passed into an OnboardingPagerView that draws the pages.
 */
package braneno.app.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.fu.app.ui.main.onboardingGlowAnimation
import theme.AppColors
import theme.screenBackground

/**
 * First-run flow: the intro pager, then the book choice. Next or skip on the pager opens the book
 * choice (skip also reports onSkipLogin); choosing a book finishes onboarding.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onFinish: () -> Unit,
    onSkipLogin: () -> Unit,
) {
    // Starts false, so the pager shows first. Nothing here sets it back to false, so the switch to
    // the book choice is one-way while this composable stays in composition.
    val expandedState = remember { mutableStateOf(false) }
    AnimatedContent(targetState = expandedState.value, label = "onboarding") { showBooks ->
        if (showBooks) {
            OnboardingSelectBookView(viewModel = viewModel, onBookSelected = { onFinish() })
        } else {
            // The first lambda is the next action and the second is skip. Skip sets the flag
            // before it reports onSkipLogin.
            onboardingPagerView(
                { expandedState.value = true },
                {
                    expandedState.value = true
                    onSkipLogin()
                },
            )
        }
    }
}

/** One intro page: its heading and text. */
data class OnboardingItem(val title: String, val description: String)

/** The intro pages, in pager order. */
val onboardingItems = listOf(
    OnboardingItem("拆开词根，看懂单词", "把单词拆成词根与词缀，看懂构词逻辑"),
    OnboardingItem("深度分析，理解词义", "释义、例句与真题串起每个词的用法"),
    OnboardingItem("家族串联，一记一串", "同根词连成词族，记住一个带出一串"),
    OnboardingItem("智能复习，按时巩固", "按遗忘规律安排复习，记得更牢"),
)

/** Accent colour of each intro page. */
fun accentColors(): List<Color> = listOf(AppColors.primary, AppColors.highlight, AppColors.mastered, AppColors.sectionTint)

fun bodyTextColor(): Color = AppColors.bodyText

/** The intro pager: next pages on, the last page and skip open the book choice. */
@Composable
fun onboardingPagerView(onNext: () -> Unit, onSkip: () -> Unit) {
    // The page count comes from onboardingItems, so the pager, the accent list and the last-page
    // check must all agree with that list's four entries.
    val pagerState = rememberPagerState { onboardingItems.size }
    val coroutineScope = rememberCoroutineScope()
    val glowAnimation = remember { Animatable(0f) }
    val isNavigating = remember { mutableStateOf(false) }
    val backgroundPage = remember { mutableStateOf(0) }
    // The effect restarts and cancels the previous run whenever the target or settled page
    // changes. onboardingGlowAnimation receives the animatable and both state holders to drive.
    LaunchedEffect(pagerState.targetPage, pagerState.settledPage) {
        onboardingGlowAnimation(pagerState.targetPage, pagerState.settledPage, glowAnimation, isNavigating, backgroundPage)
    }
    // derivedStateOf lets readers of the swipe offset recompose only when the read fraction
    // changes.
    val pageOffset = remember(pagerState) { derivedStateOf { pagerState.currentPageOffsetFraction } }
    // backgroundPage indexes the four accent colours. For example, 2 selects AppColors.mastered,
    // and any value above 3 would go out of range.
    val accent = accentColors()[backgroundPage.value]
    // The palette is rebuilt only when the accent changes. Its mid tone is the accent at 60%
    // alpha.
    val palette = remember(accent) { PageColors(core = accent, mid = accent.copy(alpha = 0.6f)) }
    // settledPage changes only when a swipe has finished. isLastPage therefore turns true only
    // once page 3 has fully settled.
    val currentPage = pagerState.settledPage
    BoxWithConstraints(Modifier.fillMaxSize().background(screenBackground(MaterialTheme.colorScheme))) {
        with(
            OnboardingPagerView(
                glowAnimation = glowAnimation,
                palette = palette,
                pageOffset = pageOffset,
                pagerState = pagerState,
                onNext = onNext,
                onSkip = onSkip,
                currentPage = currentPage,
                visibleState = isNavigating,
                isLastPage = currentPage == onboardingItems.lastIndex,
                coroutineScope = coroutineScope,
            ),
        ) { invoke() }
    }
}

/** The small rounded label above a page's illustration. */
@Composable
fun accentPill(text: String, color: Color, modifier: Modifier) {
    // Clipping comes before the background, so the 10%-alpha tint fills the rounded shape. The
    // padding comes after it and so sits inside the tint.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color.copy(alpha = 0.10f))
            .padding(horizontal = 12.dp, vertical = 5.dp),
    ) {
        Text(text = text, color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun page1Illustration(color: Color, active: Boolean) {
    Page1BottomInfoPanel(accentColor = color, visible = active, modifier = Modifier.fillMaxWidth())
}

@Composable
fun page2Illustration(color: Color, active: Boolean) {
    AnalysisCompactInsightCard(color = color, modifier = Modifier.fillMaxWidth())
}

@Composable
fun page3Illustration(color: Color, active: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        // The two decorations are centred on each other, 180 dp and 120 dp across, and the inner
        // one is drawn at half alpha.
        AnalysisOrbitDecoration(color = color, accent = 0f, avatar = 3f, accent2 = Modifier.size(180.dp))
        AnalysisOrbitDecoration(color = color.copy(alpha = 0.5f), accent = 0f, avatar = 2f, accent2 = Modifier.size(120.dp))
    }
}

@Composable
fun page4Illustration(color: Color, active: Boolean) {
    // Index 3 ties this card's title to the fourth intro item, so reordering onboardingItems
    // changes it.
    AnalysisFeatureCard(title = onboardingItems[3].title, avatar = color, accent = Modifier.fillMaxWidth()) {}
}
