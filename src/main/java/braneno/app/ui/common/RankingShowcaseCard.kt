/*
 * Renders leaderboard screens in Compose: a compact showcase card with a three-slot podium, and a
 * detail view with period pills, the podium, a list of lower ranks and a card for the current
 * user's rank. Both entry points sort a leaderboard's entries by rank and pass them to
 * LeaderboardShowcaseSurface. That surface draws PodiumRow and, when given a non-empty list, a
 * column of LeaderboardListRow items. Podium slots and list rows share LeaderboardAvatar, which
 * resolves an avatar URL through injected services, loads a local model asynchronously, and shows
 * a bundled badge drawable until an image is available. ScoreChip formats a score with an optional
 * unit for both podium and rows.
 */
package braneno.app.ui.common

import braneno.fu.app.ui.common.leaderboardAvatarLocalModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import theme.Dimens
import theme.ThemeColors
import braneno.fu.app.domain.config.AvatarUrlResolver
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_leaderboard_crown
import braneno.fu.app.generated.resources.ic_leaderboard_trend
import braneno.fu.app.generated.resources.rank_avatar_1
import braneno.fu.app.generated.resources.rank_avatar_10
import braneno.fu.app.generated.resources.rank_avatar_2
import braneno.fu.app.generated.resources.rank_avatar_3
import braneno.fu.app.generated.resources.rank_avatar_4
import braneno.fu.app.generated.resources.rank_avatar_5
import braneno.fu.app.generated.resources.rank_avatar_6
import braneno.fu.app.generated.resources.rank_avatar_7
import braneno.fu.app.generated.resources.rank_avatar_8
import braneno.fu.app.generated.resources.rank_avatar_9

/**
 * Ten bundled badge drawables used as avatar fallbacks. LeaderboardAvatar first clamps a negative
 * avatarIndex to 0 and then takes it modulo the list size, so index 12 maps to position 2
 * (rank_avatar_3), and index -5 maps to position 0.
 */
internal val rankBadges = listOf(
    Res.drawable.rank_avatar_1,
    Res.drawable.rank_avatar_2,
    Res.drawable.rank_avatar_3,
    Res.drawable.rank_avatar_4,
    Res.drawable.rank_avatar_5,
    Res.drawable.rank_avatar_6,
    Res.drawable.rank_avatar_7,
    Res.drawable.rank_avatar_8,
    Res.drawable.rank_avatar_9,
    Res.drawable.rank_avatar_10,
)

/**
 * Draws a horizontal gradient strip from palette.primary to palette.secondary, with the rank block
 * on the left and the score block on the right. rank and score are displayed as given; the caller
 * decides whether they come from a list entry or from the leaderboard's own current-user fields.
 */
@Composable
internal fun CurrentRankCard(
    currentEntry: LeaderboardEntry?,
    rank: Int,
    score: Int,
    palette: LeaderboardPalette,
    scoreUnit: String,
    rankLabel: String,
    scoreLabel: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        palette.primary.copy(alpha = 0.92f),
                        palette.secondary.copy(alpha = 0.88f),
                    ),
                ),
            )
            .padding(horizontal = 16.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the rank block take all remaining width, which keeps the score column
        // pinned to the end of the strip.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painterResource(Res.drawable.ic_leaderboard_trend),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Color.White,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    rankLabel,
                    fontSize = 12.sp,
                    color = Color.White.copy(alpha = 0.78f),
                )
                Spacer(Modifier.height(3.dp))
                // A rank of zero or below counts as unranked and shows the fixed placeholder text
                // instead of a number; rank 7 renders as "#7".
                Text(
                    text = if (rank > 0) "#$rank" else "暂未上榜",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            Text(
                scoreLabel,
                fontSize = 13.sp,
                color = Color.White.copy(alpha = 0.78f),
            )
            Spacer(Modifier.height(3.dp))
            // A score is shown when there is any sign the user is on this board: an entry, a
            // positive rank or a positive score. Only when all three are missing or non-positive
            // does the text fall back to "--", so a listed user with score 0 still shows "0" plus
            // the unit.
            Text(
                text = if (currentEntry != null || rank > 0 || score > 0) {
                    buildString {
                        append(score)
                        // The unit is appended with no separator, and a blank unit is dropped:
                        // score 120 with unit "pts" gives "120pts", while unit " " gives "120".
                        if (scoreUnit.isNotBlank()) append(scoreUnit)
                    }
                } else {
                    "--"
                },
                fontSize = 26.sp,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Shows one entry's avatar as a circular, cropped image over a tint background. Its state is built
 * from the runtime config, the avatar URL resolver and an asynchronously produced local model.
 */
@Composable
private fun LeaderboardAvatar(
    entry: LeaderboardEntry,
    size: Dp,
    tint: Color,
) {
    val runtimeConfigStore = koinInject<RuntimeConfigStore>()
    val avatarUrlResolver = koinInject<AvatarUrlResolver>()
    val commonUiTag = koinInject<CommonUiTag>()
    // Collecting the config flow as state lets a change of staticBaseUrl re-run the URL resolution
    // below.
    val runtimeConfig by runtimeConfigStore.configFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on id, avatarIndex and rank. avatarIndex must be non-null at this point, and the
    // modulo keeps the index inside rankBadges for any non-negative value.
    val fallbackResource = remember(entry.id, entry.avatarIndex, entry.rank) {
        rankBadges[entry.avatarIndex!!.coerceAtLeast(0) % rankBadges.size]
    }
    // Only the segment after the final '/' is compared with the listed names, so those file names
    // match under any directory. A URL with no '/' is compared whole, because substringAfterLast
    // then returns the entire string.
    val legacyAvatarToken = remember(entry.avatarUrl) {
        val rawUrl = entry.avatarUrl
        val fileName = rawUrl.substringAfterLast('/')
        // The listed file names yield an empty token
        val token = if (fileName == "image_230.png" || fileName == "image_T7D.png") null else rawUrl
        token.orEmpty()
    }
    // Keyed on staticBaseUrl even though only the token is passed in, so the URL is resolved again
    // whenever the runtime config's base URL changes.
    val avatarUrl = remember(runtimeConfig.staticBaseUrl, legacyAvatarToken) {
        avatarUrlResolver.resolveAvatarUrl(legacyAvatarToken)
    }
    // The cache tag prefers the token and falls back to the resolved URL only when the token is
    // blank; an empty token with resolved URL u gives "leaderboard-avatar:u".
    val leaderBoardAvatarTag = remember(avatarUrl, legacyAvatarToken) {
        "leaderboard-avatar:${legacyAvatarToken.ifBlank { avatarUrl }}"
    }
    // Starts as null and is set by leaderboardAvatarLocalModel running in the producer's scope.
    // The producer is restarted whenever the resolved URL or the tag changes.
    val localAvatarModel by produceState<String?>(
        initialValue = null,
        avatarUrl,
        leaderBoardAvatarTag,
    ) {
        leaderboardAvatarLocalModel(this, avatarUrl, commonUiTag, leaderBoardAvatarTag)
    }
    // While no local model exists, the request stays null and AsyncImage shows the fallback
    // painter. Once a model arrives, the memory and disk cache keys are both set to the tag, so
    // entries with the same tag share cache entries.
    val avatarImageModel = remember(localAvatarModel, leaderBoardAvatarTag) {
        localAvatarModel?.let { model ->
            ImageRequest.Builder(context)
                .data(model)
                .memoryCacheKey(leaderBoardAvatarTag)
                .diskCacheKey(leaderBoardAvatarTag)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
        }
    }
    // One painter serves as placeholder, error and fallback image, so the badge appears while
    // loading, after a failed load, and whenever the model is null.
    val fallbackPainter = painterResource(resource = fallbackResource)
    AsyncImage(
        model = avatarImageModel,
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(tint),
        placeholder = fallbackPainter,
        error = fallbackPainter,
        fallback = fallbackPainter,
        contentScale = ContentScale.Crop,
    )
}


/**
 * Shows period pills, the podium, the list of lower ranks for the chosen period, and the current
 * user's rank card. An empty pages list renders only the empty state and returns early.
 */
@Composable
internal fun LeaderboardDetailContent(
    pages: List<Leaderboard>,
    palette: LeaderboardPalette,
    modifier: Modifier = Modifier,
    scoreUnit: String,
    rankLabel: String,
    scoreLabel: String,
) {
    if (pages.isEmpty()) {
        LeaderboardEmptyState(palette = palette, modifier = modifier)
        return
    }

    // Because remember is keyed on pages, the selection resets to the first page's period whenever
    // a new pages list arrives.
    var selectedPeriod by remember(pages) { mutableStateOf(pages.first().period) }
    val selectedLeaderboard = remember(pages, selectedPeriod) {
        // If no page matches the selected period, the first page is used, so a stale period never
        // leaves the view without data.
        pages.firstOrNull { it.period == selectedPeriod } ?: pages.first()
    }

    val entries = remember(selectedLeaderboard.entries) {
        // Null entries become an empty list. Sorting by rank in ascending order puts rank 1 first
        // regardless of the order the entries arrive in.
        selectedLeaderboard.entries.orEmpty().sortedBy { it.rank }
    }
    // Only entries ranked above 3 go into the list under the podium, since ranks 1 to 3 are drawn
    // by PodiumRow; entries ranked 1 to 8 yield a list of ranks 4 to 8.
    val topFive = remember(entries) { entries.filter { it.rank > 3 } }
    // If several entries are flagged as the current user, the first one in rank order is used.
    val currentEntry = remember(entries) { entries.firstOrNull { it.isCurrentUser } }
    // Values from the user's entry take precedence. The board-level currentUserRank and
    // currentUserScore are used only when no entry is flagged as the current user.
    val rank = currentEntry?.rank ?: selectedLeaderboard.currentUserRank
    val score = currentEntry?.score ?: selectedLeaderboard.currentUserScore

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 周期切换药丸
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Selected pills use the card surface with an accent border and accent text.
            // Unselected pills use a translucent surface, with a lower alpha in dark theme, plus a
            // stroke border and secondary text.
            val colorScheme = MaterialTheme.colorScheme
            val Accent = ThemeColors.surfaceCard(colorScheme)
            val Dim = ThemeColors.accent(colorScheme).copy(alpha = 0.4f)
            val TextPrimary = ThemeColors.accent(colorScheme)
            val Surface = ThemeColors.surfaceCard(colorScheme).copy(alpha = if (ThemeColors.isDark(colorScheme)) 0.4f else 0.55f)
            val Stroke = ThemeColors.stroke(colorScheme).copy(alpha = 0.5f)
            val TextLow = ThemeColors.textSecondary(colorScheme)
            // One pill per page. Pages that share a period would all appear selected together, and
            // clicking any of them selects the first matching page.
            for (page in pages) {
                val selected = page.period == selectedPeriod
                val pillShape = RoundedCornerShape(999.dp)
                Box(
                    modifier = Modifier
                        .clip(pillShape)
                        .background(if (selected) Accent else Surface)
                        .border(1.dp, if (selected) Dim else Stroke, pillShape)
                        .clickable(pillShape) { selectedPeriod = page.period }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(page.period.label, fontSize = 12.sp, color = if (selected) TextPrimary else TextLow, fontWeight = FontWeight.SemiBold)
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // The whole sorted list is passed as top3; PodiumRow picks ranks 1 to 3 from it by rank
        // value, not by position.
        LeaderboardShowcaseSurface(
            top3 = entries,
            palette = palette,
            scoreUnit = scoreUnit,
            list = topFive,
        )

        Spacer(Modifier.height(12.dp))

        // 当前玩家排名卡
        CurrentRankCard(
            currentEntry = currentEntry,
            rank = rank,
            score = score,
            palette = palette,
            scoreUnit = scoreUnit,
            rankLabel = rankLabel,
            scoreLabel = scoreLabel,
        )
    }
}

/**
 * Rounded, bordered card with a translucent surface and two centred texts, shown instead of the
 * detail content when there are no pages.
 */
@Composable
private fun LeaderboardEmptyState(
    palette: LeaderboardPalette,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(ThemeColors.surfaceCard(colorScheme).copy(alpha = if (ThemeColors.isDark(colorScheme)) 0.82f else 0.96f))
            .border(1.dp, palette.primary.copy(alpha = 0.16f), RoundedCornerShape(28.dp))
            .padding(horizontal = 22.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            "排行榜正在生成",
            fontSize = 18.sp,
            color = ThemeColors.textPrimary(colorScheme),
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "完成学习或复习后，就能看到最新排名。",
            color = ThemeColors.textSecondary(colorScheme),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    }
}

/**
 * One list row showing the rank number, avatar, a single-line name truncated with an ellipsis, and
 * a score chip. The current user's row uses the palette highlight surface, a primary rank tint and
 * a faint primary border instead of the card surface and stroke.
 */
@Composable
private fun LeaderboardListRow(
    entry: LeaderboardEntry,
    palette: LeaderboardPalette,
    scoreUnit: String,
) {
    val shape = RoundedCornerShape(20.dp)
    val isCurrentUser = entry.isCurrentUser
    val containerColor = if (isCurrentUser) palette.highlightSurface else ThemeColors.surfaceCard(MaterialTheme.colorScheme)
    val rankTint = if (isCurrentUser) palette.primary else ThemeColors.textSecondary(MaterialTheme.colorScheme)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(containerColor)
            .border(
                width = 1.dp,
                color = if (isCurrentUser) palette.primary.copy(alpha = 0.18f) else ThemeColors.stroke(MaterialTheme.colorScheme).copy(alpha = 0.45f),
                shape = shape,
            )
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24dp width keeps avatars aligned across rows as long as the rank text fits
        // inside it.
        Text(
            text = entry.rank.toString(),
            modifier = Modifier.width(24.dp),
            color = rankTint,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.width(10.dp))
        LeaderboardAvatar(
            entry = entry,
            size = 44.dp,
            tint = palette.accentSurface,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the name all remaining width, which keeps the score chip at the end of
        // the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = entry.name,
                fontSize = 15.sp,
                color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(12.dp))
        ScoreChip(
            score = entry.score,
            scoreUnit = scoreUnit,
            tint = palette.primary,
            background = palette.accentSurface,
        )
    }
}

/**
 * Stacks the podium above an optional list card. The card is drawn only when list is non-empty,
 * and RankingShowcaseCard relies on this by passing an empty list.
 */
@Composable
private fun LeaderboardShowcaseSurface(
    top3: List<LeaderboardEntry>,
    palette: LeaderboardPalette,
    scoreUnit: String,
    list: List<LeaderboardEntry>,
    padding: Dp = 32.dp,
) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(2.dp))

            PodiumRow(
                top3 = top3,
                palette = palette,
                scoreUnit = scoreUnit,
            )

            if (list.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                // Surface alpha and border alpha both change between dark and light themes, and
                // rows inside the card are spaced 10dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(ThemeColors.surfaceCard(colorScheme).copy(alpha = if (ThemeColors.isDark(colorScheme)) 0.9f else 0.96f))
                        .border(
                            1.dp,
                            ThemeColors.stroke(colorScheme).copy(alpha = if (ThemeColors.isDark(colorScheme)) 0.32f else 0.46f),
                            RoundedCornerShape(24.dp),
                        )
                        .padding(horizontal = 14.dp, vertical = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    list.forEach { entry ->
                        LeaderboardListRow(
                            entry = entry,
                            palette = palette,
                            scoreUnit = scoreUnit,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one podium slot from top to bottom: an optional crown, a ringed avatar with a rank badge,
 * the name, a score chip, and a pedestal showing "#rank". A null entry yields only a spacer of
 * cardWidth, so the other slots keep their positions.
 */
@Composable
private fun PodiumAvatar(
    entry: LeaderboardEntry?,
    palette: LeaderboardPalette,
    size: Dp,
    cardWidth: Dp,
    cardHeight: Dp,
    topPadding: Dp,
    scoreUnit: String,
    highlightCrown: Boolean = false,
) {
    val e = entry ?: run {
        Spacer(Modifier.width(cardWidth))
        return
    }
    val rank = e.rank
    // Rank 1 is tinted with primary, rank 2 with secondary, and any other rank with tertiary.
    val tint = when (rank) {
        1 -> palette.primary
        2 -> palette.secondary
        else -> palette.tertiary
    }

    Column(
        modifier = Modifier.width(cardWidth).padding(top = topPadding),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (highlightCrown) {
            Icon(
                painterResource(Res.drawable.ic_leaderboard_crown),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(0xFFFFD060),
            )
            Spacer(Modifier.height(4.dp))
        }
        // Three layers share the box: a ring border, the avatar inset 12dp smaller so the ring
        // stays visible (88dp gives a 76dp avatar), and a badge aligned to the bottom centre.
        Box(
            modifier = Modifier.size(size),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .border(
                        if (rank == 1) 4.dp else 3.dp,
                        tint,
                        CircleShape,
                    ),
            )
            LeaderboardAvatar(
                entry = e,
                size = size - 12.dp,
                tint = tint.copy(alpha = 0.22f),
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(if (rank == 1) 30.dp else 26.dp)
                    .clip(CircleShape)
                    .background(tint),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = rank.toString(),
                    color = ThemeColors.onAccent(MaterialTheme.colorScheme),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = e.name,
            fontSize = if (rank == 1) 16.sp else 14.sp,
            color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.height(4.dp))
        ScoreChip(
            score = e.score,
            scoreUnit = scoreUnit,
            tint = tint,
            background = ThemeColors.surfaceCard(MaterialTheme.colorScheme).copy(alpha = 0.75f),
        )
        Spacer(Modifier.height(8.dp))
        // The pedestal height comes from cardHeight, so a taller pedestal together with a smaller
        // topPadding lifts a slot above its neighbours.
        Box(
            modifier = Modifier
                .width(cardWidth)
                .height(cardHeight)
                .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
                .background(tint.copy(alpha = 0.18f))
                .border(1.dp, tint.copy(alpha = 0.2f), RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "#$rank",
                color = tint,
                fontSize = if (rank == 1) 30.sp else 24.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Orders the slots second, first, third so that first place sits in the middle. First place gets a
 * larger avatar, a wider and taller pedestal, no top padding and the crown. Because the row is
 * bottom-aligned, the side slots' 26dp top padding and their 54dp pedestals, against 74dp in the
 * centre, place them lower.
 */
@Composable
private fun PodiumRow(
    top3: List<LeaderboardEntry>,
    palette: LeaderboardPalette,
    scoreUnit: String,
) {
    // Each slot takes the first entry with exactly that rank. After sorting, duplicate ranks
    // therefore show only one entry, and a board without rank 1 leaves the centre slot empty.
    val secondPlace = top3.firstOrNull { it.rank == 2 }
    val firstPlace = top3.firstOrNull { it.rank == 1 }
    val thirdPlace = top3.firstOrNull { it.rank == 3 }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        // 第二名
        PodiumAvatar(entry = secondPlace, palette = palette, size = 72.dp, cardWidth = 92.dp, cardHeight = 54.dp, topPadding = 26.dp, scoreUnit = scoreUnit)
        // 第一名
        PodiumAvatar(entry = firstPlace, palette = palette, size = 88.dp, cardWidth = 108.dp, cardHeight = 74.dp, topPadding = 0.dp, scoreUnit = scoreUnit, highlightCrown = true)
        // 第三名
        PodiumAvatar(entry = thirdPlace, palette = palette, size = 72.dp, cardWidth = 92.dp, cardHeight = 54.dp, topPadding = 26.dp, scoreUnit = scoreUnit)
    }
}

/**
 * Compact card with a header row holding the category title and a clickable action text, followed
 * by the podium for the first page only. It draws nothing when pages is empty.
 */
@Composable
fun RankingShowcaseCard(
    category: String,
    pages: List<Leaderboard>,
    palette: LeaderboardPalette,
    modifier: Modifier = Modifier,
    padding: Dp = 16.dp,
    verticalPadding: Dp = 32.dp,
    scoreUnit: String,
    actionText: String = "查看榜单 >",
    onActionClick: () -> Unit,
) {
    if (pages.isEmpty()) return
    // Only the first page is shown here, and this card offers no period selection.
    val selectedLeaderboard = pages.first()
    val entries = remember(selectedLeaderboard.entries) {
        selectedLeaderboard.entries.orEmpty().sortedBy { it.rank }
    }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // padding sets the header's horizontal inset, and the weighted title column pushes the
        // action text to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = category,
                    fontSize = 16.sp,
                    color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Text(
                text = actionText,
                modifier = Modifier.clickable(RoundedCornerShape(20.dp)) { onActionClick() },
                color = ThemeColors.textSecondary(MaterialTheme.colorScheme),
                fontSize = Dimens.actionFontSize,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Passing an empty list hides the lower-ranked card, so only ranks 1 to 3 appear on this
        // card.
        LeaderboardShowcaseSurface(
            top3 = entries,
            palette = palette,
            scoreUnit = scoreUnit,
            list = emptyList(),
            padding = verticalPadding,
        )
    }
}

/**
 * Pill with a trend icon tinted by tint and a score text. The unit follows the score directly and
 * is dropped when blank, so 85 with "pts" gives "85pts", while an empty unit gives "85".
 */
@Composable
private fun ScoreChip(
    score: Int,
    scoreUnit: String,
    tint: Color,
    background: Color,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(background)
            .border(1.dp, tint.copy(alpha = 0.14f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(Res.drawable.ic_leaderboard_trend),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
        Text(
            text = buildString {
                append(score)
                if (scoreUnit.isNotBlank()) append(scoreUnit)
            },
            fontSize = 13.sp,
            color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
