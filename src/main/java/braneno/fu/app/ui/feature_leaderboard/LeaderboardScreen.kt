/*
 * Builds the leaderboard screen. LeaderboardRoute maps a route string to a LeaderboardType and
 * hands off to the study or review route. Each of those routes keeps its rankings in a remembered
 * state and starts two one-shot effects that receive that state holder. Each also builds a
 * theme-dependent palette and passes everything to a shared scaffold. The scaffold stacks a canvas
 * glow background under a fixed top bar and a scrolling content column. Rankings start empty, so
 * the content first composes with an empty list and recomposes when the state's value changes.
 */
package braneno.fu.app.ui.feature_leaderboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import theme.ThemeColors
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.ApiService
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardDetailContent
import braneno.app.ui.common.LeaderboardPalette
import braneno.app.ui.common.PageTopBarWithBack

/**
 * 排行榜页面入口。
 *
 * 按路由值选择学习榜或复习榜；路由值未匹配时默认显示学习榜。
 */
@Composable
fun LeaderboardRoute(
    boardType: String?,
    onBack: () -> Unit,
) {
    // Compares routeValue to boardType exactly, so a null or unmatched value falls back to STUDY
    // instead of failing.
    val type = LeaderboardType.entries.find { it.routeValue == boardType } ?: LeaderboardType.STUDY
    when (type) {
        LeaderboardType.STUDY -> StudyLeaderboardRoute(onBack = onBack)
        LeaderboardType.REVIEW -> ReviewLeaderboardRoute(onBack = onBack)
    }
}

/**
 * 排行榜页面的光晕背景，深色主题下光晕更明显。
 */
@Composable
fun LeaderboardRadiantBackground() {
    val colors = MaterialTheme.colorScheme
    val isDark = ThemeColors.isDark(colors)
    val accent = ThemeColors.accent(colors)
    val windowSurface = ThemeColors.surface(colors)
    // Dark-theme glow alphas are about 1.6 times the light ones, e.g. 0.32 versus 0.2 for the main
    // glow, so the accent stays visible on a dark surface.
    val primaryGlowAlpha = if (isDark) 0.32f else 0.2f
    val secondaryGlowAlpha = if (isDark) 0.16f else 0.1f
    val tertiaryGlowAlpha = if (isDark) 0.1f else 0.06f

    Canvas(modifier = Modifier.fillMaxSize()) {
        // Fills the whole canvas with the window surface first, so the translucent glows blend
        // over an opaque base.
        drawRect(color = windowSurface)
        // Top-left glow. The gradient and the circle share center and radius, so the fade reaches
        // transparent exactly at the circle's edge. On a 1000 by 2000 canvas the radius is 0.6 ×
        // 2000 = 1200 around (200, 0), so half the circle lies above the top edge.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(accent.copy(alpha = primaryGlowAlpha), Color.Transparent),
                center = Offset(size.width * 0.2f, 0f),
                radius = size.maxDimension * 0.6f
            ),
            radius = size.maxDimension * 0.6f,
            center = Offset(size.width * 0.2f, 0f)
        )
        // Right-edge glow centered at 40% of the height, with a radius of half the larger
        // dimension.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(accent.copy(alpha = secondaryGlowAlpha), Color.Transparent),
                center = Offset(size.width, size.height * 0.4f),
                radius = size.maxDimension * 0.5f
            ),
            radius = size.maxDimension * 0.5f,
            center = Offset(size.width, size.height * 0.4f)
        )
        // Bottom glow at 30% of the width. It is drawn last, so it paints over the other two where
        // they overlap.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(accent.copy(alpha = tertiaryGlowAlpha), Color.Transparent),
                center = Offset(size.width * 0.3f, size.height),
                radius = size.maxDimension * 0.5f
            ),
            radius = size.maxDimension * 0.5f,
            center = Offset(size.width * 0.3f, size.height)
        )
    }
}

/**
 * Shared layout for both boards. scoreSuffix is passed on as LeaderboardDetailContent's scoreUnit
 * and encouragementText as its scoreLabel, so the names differ across the call.
 */
@Composable
fun LeaderboardScreenScaffold(
    title: String,
    rankings: List<Leaderboard>,
    palette: LeaderboardPalette,
    scoreSuffix: String,
    rankLabel: String,
    encouragementText: String,
    onBack: () -> Unit,
) {
    // navigationBarsPadding insets the whole box, background included, so nothing is drawn under
    // the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Composed first inside the Box, so it sits beneath the column that follows.
        LeaderboardRadiantBackground()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            // Placed outside the scrolling column, so the bar stays fixed while the rankings
            // scroll.
            PageTopBarWithBack(
                title = title,
                onBackClick = onBack,
                titleColor = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                containerColor = ThemeColors.topBarColor(MaterialTheme.colorScheme)
            )

            // The scroll state is remembered here, so the scroll position is kept across
            // recompositions such as a rankings update.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 8.dp)
            ) {
                LeaderboardDetailContent(
                    pages = rankings,
                    palette = palette,
                    scoreUnit = scoreSuffix,
                    rankLabel = rankLabel,
                    scoreLabel = encouragementText
                )

                // Bottom gap inside the scroll area, so it scrolls with the content.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Review variant. ApiService and SharedAppKVManager come from Koin by default and can be passed in
 * directly instead.
 */
@Composable
fun ReviewLeaderboardRoute(
    onBack: () -> Unit,
    api: ApiService = koinInject(),
    store: SharedAppKVManager = koinInject(),
) {
    // Remembered so the list survives recomposition; it stays empty until a new value is set.
    val rankingsState = remember {
        mutableStateOf(emptyList<Leaderboard>())
    }

    // Keyed on Unit, so the effect starts once when the route enters composition and is cancelled
    // when it leaves. The value returned by LoadReviewRemotePages is invoked with the effect's
    // coroutine scope.
    LaunchedEffect(Unit) {
        LoadReviewRemotePages(store, api, rankingsState)(this)
    }

    // A separate effect running in its own coroutine alongside the first, with the same state
    // holder.
    LaunchedEffect(Unit) {
        CollectReviewRemotePages(rankingsState)(this)
    }

    val type = LeaderboardType.REVIEW
    val colors = MaterialTheme.colorScheme
    val isDark = ThemeColors.isDark(colors)
    val windowSurface = ThemeColors.surface(colors)
    val highlightSurface = ThemeColors.highlight(colors)

    // Differs from the study palette only in highlightSurface. In dark theme this one uses
    // darkHighlight, while the gradient's middle stop still comes from the regular highlight.
    val palette = LeaderboardPalette(
        primary = ThemeColors.accent(colors),
        secondary = ThemeColors.secondary(colors),
        tertiary = ThemeColors.tertiary(colors),
        accentSurface = ThemeColors.accentBase(colors)
            .copy(alpha = if (isDark) 0.18f else 0.08f),
        highlightSurface = if (isDark) ThemeColors.darkHighlight(colors) else highlightSurface,
        backgroundGradient = listOf(
            windowSurface,
            highlightSurface.copy(alpha = if (isDark) 0.96f else 0.98f),
            windowSurface
        )
    )

    // Reads rankingsState.value during composition, so assigning a new list recomposes this call.
    LeaderboardScreenScaffold(
        title = type.title,
        rankings = rankingsState.value,
        palette = palette,
        scoreSuffix = type.scoreSuffix,
        rankLabel = type.rankLabel,
        encouragementText = type.encouragementText,
        onBack = onBack
    )
}

/**
 * Study variant, with the same state and effect setup as the review route.
 */
@Composable
fun StudyLeaderboardRoute(
    onBack: () -> Unit,
    api: ApiService = koinInject(),
    store: SharedAppKVManager = koinInject(),
) {
    val rankingsState = remember {
        mutableStateOf(emptyList<Leaderboard>())
    }

    // Same once-per-entry lifetime as in the review route; both effects here share rankingsState.
    LaunchedEffect(Unit) {
        LoadStudyRemotePages(store, api, rankingsState)(this)
    }

    LaunchedEffect(Unit) {
        CollectStudyRemotePages(rankingsState)(this)
    }

    val colors = MaterialTheme.colorScheme
    val type = LeaderboardType.STUDY
    val isDark = ThemeColors.isDark(colors)
    val windowSurface = ThemeColors.surface(colors)
    val highlightSurface = ThemeColors.highlight(colors)

    // Uses the regular highlight in both themes; accentSurface alpha is 0.18 in dark theme versus
    // 0.08 in light.
    val palette = LeaderboardPalette(
        primary = ThemeColors.accent(colors),
        secondary = ThemeColors.secondary(colors),
        tertiary = ThemeColors.tertiary(colors),
        accentSurface = ThemeColors.accentBase(colors).copy(alpha = if (isDark) 0.18f else 0.08f),
        highlightSurface = highlightSurface,
        backgroundGradient = listOf(
            windowSurface,
            highlightSurface.copy(alpha = if (isDark) 0.96f else 0.98f),
            windowSurface
        )
    )

    // Rankings are empty on the first frame, so LeaderboardDetailContent must handle an empty
    // list.
    LeaderboardScreenScaffold(
        title = type.title,
        rankings = rankingsState.value,
        palette = palette,
        scoreSuffix = type.scoreSuffix,
        rankLabel = type.rankLabel,
        encouragementText = type.encouragementText,
        onBack = onBack
    )
}
