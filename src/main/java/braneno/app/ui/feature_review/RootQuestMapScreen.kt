/*
 * Draws a map of root-word challenge levels in Compose: a scrolling list of node cards with a
 * letter index rail on its left and a progress rail on its right. The file also provides a summary
 * hero card and an error state. RootQuestMapScreen owns one LazyListState and one coroutine scope.
 * Tapping a letter, tapping or dragging the progress rail, and the first jump to the current level
 * all end in scrollToItem on that same list. The list's first visible index flows back, through
 * derivedStateOf, into the highlighted letter and the rail's yellow marker. Each card gets its
 * look from the node's completion, passed mini-games, stars and word count, using shared helpers
 * for progress bars, star rows and mini-game strips.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_glyph_cross
import braneno.fu.app.generated.resources.ic_glyph_diamond
import braneno.fu.app.generated.resources.ic_grid_appearance
import braneno.fu.app.generated.resources.ic_reminder
import theme.BodyTextSize
import theme.CaptionTextSize
import theme.SubtitleTextSize
import theme.brandPrimary
import theme.caution
import theme.headerAccent
import theme.success
import theme.textPrimary
import theme.textSecondary
import theme.textTertiary
import theme.warning
import braneno.app.ui.common.PageTopBarWithBack
import braneno.app.ui.common.clickable
import braneno.app.ui.feature_vocabulary.list.RootWordAlphabetSidebar

/**
 * Private palette shared by the composables below. Theme colours from MaterialTheme are used
 * alongside it where a colour follows the app theme.
 */
private val BackgroundTop = Color(0xFFF6F8FF)
private val BackgroundBottom = Color(0xFFFFFBF4)
private val AccentBlue = Color(0xFF4F6FEA)
private val GradientMid = Color(0xFF2BA8B9)
private val GradientEnd = Color(0xFF35B57D)
private val HighlightYellow = Color(0xFFFFC65A)
private val NodeLocked = Color(0xFF5A74E8)
private val MutedGray = Color(0xFF9BA8BA)
private val NodeGlow = Color(0xFFFFFEFA)
private val TitleColor = Color(0xFF64748B)

/**
 * Shown in place of the list when loading failed and no nodes exist: an icon, a fixed headline,
 * the caller's message and a pill button that calls onRetry. The caller's modifier receives the
 * outer 28dp padding, so a fillMaxSize modifier centres the whole block.
 */
@Composable
internal fun RootQuestEmptyState(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = modifier.padding(28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(94.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color.White.copy(alpha = 0.78f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_grid_appearance),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = colorScheme.brandPrimary,
                )
            }
            Text(
                text = "暂时没有可挑战的词根",
                color = colorScheme.textPrimary,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = message,
                color = colorScheme.textSecondary,
                fontSize = BodyTextSize,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
            // A 999dp corner radius is far above any real height, so the shape becomes a full
            // pill. The same shape is passed to clickable so the touch area matches the clip.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(colorScheme.brandPrimary)
                    .clickable(RoundedCornerShape(999.dp), onRetry)
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "重新加载", color = Color.White, fontSize = BodyTextSize, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Summary card over a set of nodes. Every figure is recomputed from the nodes list on each
 * recomposition, so callers only pass the list and a few labels. The bottom row with the Locate
 * and Enter buttons appears only when current is non-null.
 */
@Composable
internal fun RootQuestHeroCard(
    bookName: String,
    nodes: List<RootMapNode>,
    rootCount: Int,
    subtitle: String,
    current: RootMapNode?,
    onEnter: () -> Unit,
    onLocate: () -> Unit,
) {
    val totalCount = nodes.size
    val clearedCount = nodes.count { it.isCompleted() }
    val unlockedCount = nodes.count { it.unlocked }
    // Adds the stars of every mini-game entry of every node, e.g. two nodes with entries of 3+2
    // and 1 stars give 6.
    val earnedStars = nodes.sumOf { node -> node.miniGameProgress.sumOf { it.stars } }
    // Counts three stars for each ordered mini-game type of each node, e.g. 4 types across 10
    // nodes gives 4 × 10 × 3 = 120.
    val maxStars = RootMiniGameType.ordered.size * nodes.size * 3
    // Guards the empty list so no 0/0 division happens. Otherwise, e.g., 3 cleared of 12 gives
    // 0.25.
    val progress = if (totalCount == 0) 0f else clearedCount.toFloat() / totalCount

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(6.dp, RoundedCornerShape(22.dp))
            .clip(RoundedCornerShape(22.dp))
            .background(
                Brush.linearGradient(
                    colors = listOf(AccentBlue, GradientMid, GradientEnd),
                ),
            )
            .border(1.dp, Color.White.copy(alpha = 0.34f), RoundedCornerShape(22.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_grid_appearance),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(76.dp),
            tint = Color.White.copy(alpha = 0.1f),
        )
        Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Text(text = "词根闯关", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(
                    text = buildString {
                        // A blank book name is replaced by a fixed fallback label. The subtitle
                        // segment and its separator are added only when the subtitle is not blank,
                        // so no doubled separator appears.
                        append(bookName.ifBlank { "当前词书" })
                        append(" · ")
                        if (subtitle.isNotBlank()) {
                            append(subtitle)
                            append(" · ")
                        }
                        append("$rootCount 个词根")
                    },
                    color = Color.White.copy(alpha = 0.78f),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            RootQuestProgressBar(
                progress = progress,
                label = "已净化 $clearedCount/$totalCount 个词根核心",
                color = Color.White.copy(alpha = 0.22f),
                brush = Brush.horizontalGradient(listOf(Color.White, HighlightYellow)),
                textColor = Color.White,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                RootQuestMetricChip("解锁", "$unlockedCount/$totalCount", Modifier.weight(1f))
                RootQuestMetricChip("星级", "$earnedStars/$maxStars", Modifier.weight(1f))
                RootQuestMetricChip("小关", RootMiniGameType.ordered.size.toString(), Modifier.weight(1f))
            }
            // With an empty node list current is null, and the whole Locate/Enter row is left out.
            if (current != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                    ) {
                        Text(
                            text = "当前关卡  ${current.root}",
                            color = Color.White,
                            fontSize = SubtitleTextSize,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = current.meaning.ifBlank { "完成小游戏解锁下一座核心塔" },
                            color = Color.White.copy(alpha = 0.76f),
                            fontSize = CaptionTextSize,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    RootQuestHeroButton("定位", primary = false, onClick = onLocate)
                    RootQuestHeroButton("进入", primary = true, onClick = onEnter)
                }
            }
        }
    }
}

/**
 * Pill button for the hero card. Primary fills white with accent-blue text; non-primary is a
 * translucent white fill with white text, so the two stand apart on the gradient.
 */
@Composable
private fun RootQuestHeroButton(
    text: String,
    primary: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(if (primary) Color.White else Color.White.copy(alpha = 0.14f))
            .border(1.dp, Color.White.copy(alpha = 0.28f), RoundedCornerShape(999.dp))
            .clickable(RoundedCornerShape(999.dp), onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (primary) AccentBlue else Color.White,
            fontSize = BodyTextSize,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Small value-over-label tile. Its width comes from the caller's modifier, which the hero card
 * uses to give three chips equal weight.
 */
@Composable
private fun RootQuestMetricChip(label: String, value: String, modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White.copy(alpha = 0.18f))
            .border(1.dp, Color.White.copy(alpha = 0.28f), RoundedCornerShape(18.dp))
            .padding(horizontal = 10.dp, vertical = 7.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(text = value, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = Color.White.copy(alpha = 0.72f), fontSize = 10.sp)
    }
}

/**
 * Labelled bar with the percentage on the right and a track with a gradient fill below. The label
 * is limited to one line and ellipsized so a long label cannot push the percentage off the row.
 */
@Composable
private fun RootQuestProgressBar(
    progress: Float,
    label: String,
    color: Color,
    brush: Brush,
    textColor: Color,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = label, color = textColor, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The value is clamped to 0..1 and then truncated, so 0.666 shows 66% and any
            // out-of-range input shows 0% or 100%.
            Text(text = "${(progress.coerceIn(0f, 1f) * 100).toInt()}%", color = textColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(CircleShape)
                .background(color.copy(alpha = 0.95f)),
        ) {
            // The fill never goes below 2% of the width, so a zero-progress bar still shows a
            // small rounded stub instead of nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress.coerceIn(0.02f, 1f))
                    .height(6.dp)
                    .clip(CircleShape)
                    .background(brush),
            )
        }
    }
}

/**
 * Thin wrapper that fixes the alphabet sidebar to 24dp wide and full height. The letter set,
 * selection and click callback are passed through as given.
 */
@Composable
internal fun RootQuestIndexRail(letters: Set<String>, selected: String, onSelect: (String) -> Unit) {
    RootWordAlphabetSidebar(
        availableLetters = letters,
        selectedLetter = selected,
        onLetterClick = onSelect,
        modifier = Modifier
            .width(24.dp)
            .fillMaxHeight()
            .padding(end = 0.dp),
    )
}

/**
 * Entry screen for the map. It decides between the error state and the three-column list layout,
 * and it keeps the list, the letter rail and the progress rail in step through the shared
 * listState.
 */
@Composable
fun RootQuestMapScreen(
    uiState: RootReviewGameUiState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onRootClick: (String) -> Unit,
) {
    val errorMessage = uiState.errorMessage
    val nodes = uiState.nodes
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Groups the roots by initial and sorts the labels. Because of the String ordering, the "#"
    // bucket sorts before the letters. Keying on nodes reruns this only when a new list arrives.
    val indexItems = remember(nodes) {
        nodes.groupingBy { node -> node.root.initialOf() }
            .eachCount()
            .toSortedMap()
            .map { (label, count) -> RootQuestIndexItem(label = label, count = count) }
    }
    val indexLetters = remember(indexItems) { indexItems.map { it.label }.toSet() }
    // Letter of the node currently at the top of the list.
    val activeLetter = remember(nodes, listState) {
        // Reads uiState.nodes inside the lambda so the value changes only when the first visible
        // index crosses into another root's initial. getOrNull keeps an index past the end of the
        // list from throwing.
        derivedStateOf {
            uiState.nodes.getOrNull(listState.firstVisibleItemIndex)?.root?.initialOf().orEmpty()
        }
    }
    // The current level is the first node not yet completed. When every node is cleared it falls
    // back to the last node, and it is null only for an empty list.
    val current = remember(nodes) { nodes.firstOrNull { node -> !node.isCompleted() } ?: nodes.lastOrNull() }

    // Keyed by the current root and the list size, so the list jumps to the current level once per
    // change and not on every recomposition. Scrolling by hand afterwards is left alone.
    LaunchedEffect(current?.root, nodes.size) {
        // indexOf returns -1 when current is null or no longer in the list, and that case is
        // skipped below.
        val index = uiState.nodes.indexOf(current)
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(BackgroundTop, BackgroundBottom))),
    ) {
        PageTopBarWithBack(
            title = "词根闯关",
            onBackClick = onBack,
            titleColor = MaterialTheme.colorScheme.textPrimary,
        )
        // The error state replaces the map only when there is a non-blank error and no nodes at
        // all. If nodes exist, the error is ignored and the list stays visible.
        if (!errorMessage.isNullOrBlank() && nodes.isEmpty()) {
            RootQuestEmptyState(message = errorMessage, onRetry = onRetry, modifier = Modifier.fillMaxSize())
        } else {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                RootQuestIndexRail(
                    letters = indexLetters,
                    selected = activeLetter.value,
                    onSelect = { letter ->
                        val index = uiState.nodes.indexOfFirst { it.root.initialOf() == letter }
                        if (index >= 0) {
                            // scrollToItem is a suspend function, so a click handler must launch
                            // it in the remembered scope, which is tied to this composition.
                            coroutineScope.launch { listState.scrollToItem(index) }
                        }
                    },
                )
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // itemsIndexed passes the list position, which the card shows as a 1-based
                    // level number. The number therefore follows list order, not any value stored
                    // in the node.
                    itemsIndexed(nodes) { index, node ->
                        RootQuestNodeCard(
                            node = node,
                            index = index,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onRootClick(node.root) },
                        )
                    }
                }
                RootQuestProgressRail(
                    nodes = nodes,
                    listState = listState,
                    onJump = { value -> coroutineScope.launch { listState.scrollToItem(value) } },
                )
            }
        }
    }
}

/**
 * One level card: a numbered or checked orb, the level number and root, a status pill, a mini-game
 * progress bar, a star row with the word count, and a strip with one segment per mini-game type.
 */
@Composable
private fun RootQuestNodeCard(node: RootMapNode, index: Int, modifier: Modifier, onClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // Completed nodes use the theme's success colour; all others use the fixed locked blue. The
    // same colour feeds the orb and the start of the progress gradient.
    val cardColor = if (node.isCompleted()) colorScheme.success else NodeLocked

    Row(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(NodeGlow.copy(alpha = 1f))
            .border(1.dp, colorScheme.textTertiary.copy(alpha = 0.38f), RoundedCornerShape(20.dp))
            .clickable(RoundedCornerShape(20.dp), onClick)
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RootQuestNodeOrb(node = node, index = index, color = cardColor)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "第 ${index + 1} 关",
                        color = colorScheme.headerAccent,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = node.root,
                        color = colorScheme.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                RootQuestStatusPill(node)
            }
            Text(
                text = "词根闯关挑战",
                color = TitleColor,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            RootQuestProgressBar(
                progress = node.passedCount().toFloat() / RootMiniGameType.ordered.size,
                label = "${node.passedCount()}/${RootMiniGameType.ordered.size} 小关通关 · 掌握 ${node.averageMastery}%",
                color = Color(0xFFE9EEF7),
                brush = Brush.horizontalGradient(listOf(cardColor, HighlightYellow)),
                textColor = colorScheme.textSecondary,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The node's average mini-game stars (0 to 3) fill the three icons; the mastery
                // percentage is shown in the progress label above.
                RootQuestStars(count = node.averageStars())
                Text(
                    text = "${node.wordCount} 词",
                    color = colorScheme.headerAccent,
                    fontSize = CaptionTextSize,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            RootQuestMiniGameStrip(progress = node.miniGameProgress)
        }
    }
}

/**
 * 46dp circular badge with a radial gradient that is white in the centre and darkens to the card
 * colour at the edge. A completed node shows an icon; any other node shows its 1-based list
 * position.
 */
@Composable
private fun RootQuestNodeOrb(node: RootMapNode, index: Int, color: Color) {
    Box(
        modifier = Modifier
            .size(46.dp)
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    colors = listOf(Color.White, color.copy(alpha = 0.82f), color.copy(alpha = 0.98f)),
                ),
            )
            .border(2.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (node.isCompleted()) {
            Icon(painter = painterResource(Res.drawable.ic_glyph_cross), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
        } else {
            Text(text = (index + 1).toString(), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Status chip whose tint, icon and text all switch on completion: success colour with the glyph
 * icon when done, warning colour with the reminder icon otherwise.
 */
@Composable
private fun RootQuestStatusPill(node: RootMapNode) {
    val tint = if (node.isCompleted()) MaterialTheme.colorScheme.success else MaterialTheme.colorScheme.warning
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(tint.copy(alpha = 0.12f))
            .border(1.dp, tint.copy(alpha = 0.16f), RoundedCornerShape(999.dp))
            .padding(horizontal = 9.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(
                if (node.isCompleted()) {
                    Res.drawable.ic_glyph_cross
                } else {
                    Res.drawable.ic_reminder
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
        Text(text = if (node.isCompleted()) "已通关" else "挑战中", color = tint, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Always draws exactly three diamond icons and highlights those whose position is below count. So
 * 2 lights the first two, 0 or less lights none, and anything above 3 lights all three.
 */
@Composable
private fun RootQuestStars(count: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        repeat(3) { index ->
            Icon(
                painter = painterResource(Res.drawable.ic_glyph_diamond),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (index < count) HighlightYellow else Color(0xFFE0E6EF),
            )
        }
    }
}

/**
 * One equal-width segment per ordered mini-game type, in that order, whatever order the progress
 * list has.
 */
@Composable
private fun RootQuestMiniGameStrip(progress: List<MiniGameProgress>) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Top) {
        RootMiniGameType.ordered.forEachIndexed { _, type ->
            val state = progress.firstOrNull { it.type == type }
            // Passed gives a strong success colour at 0.95 alpha. An entry that exists but has not
            // passed gives caution, and no entry at all gives the tertiary text colour, both at
            // 0.34 alpha.
            val color = when {
                state?.passed == true -> MaterialTheme.colorScheme.success
                state != null -> MaterialTheme.colorScheme.caution
                else -> MaterialTheme.colorScheme.textTertiary
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = if (state?.passed == true) 0.95f else 0.34f)),
            )
        }
    }
}

/**
 * Vertical rail showing overall clearance and where the list is scrolled. Tapping or dragging
 * along it reports a node index through onJump. A percentage sits above the track and a
 * cleared/total count below it.
 */
@Composable
fun RootQuestProgressRail(
    nodes: List<RootMapNode>,
    listState: LazyListState,
    onJump: (Int) -> Unit,
) {
    // Treated as at least 1 so the divisions below never divide by zero. With no nodes the rail
    // reads 0% and 0/1.
    val totalOrbs: Int = nodes.size.coerceAtLeast(1)
    val clearedCount = nodes.count { it.isCompleted() }
    val progress: Float = clearedCount.toFloat() / totalOrbs
    // Position of the first visible node along the rail, from 0 (top) to 1 (bottom).
    val scrollFraction = remember(totalOrbs, listState) {
        derivedStateOf {
            if (totalOrbs <= 1) {
                0f
            } else {
                // Maps the first visible index onto 0..1 over the span from first to last node,
                // e.g. 20 nodes with index 5 visible gives 5/19 ≈ 0.26. coerceAtMost stops an
                // index past the end from going above 1.
                listState.firstVisibleItemIndex.coerceAtMost(totalOrbs - 1).toFloat() / (totalOrbs - 1)
            }
        }
    }
    // Holds the track's measured height in pixels, starting at 1 until the first layout, and is
    // read by fractionToIndex to turn a touch y into a fraction.
    val flickPoints = remember { mutableStateOf(1) }

    Column(
        modifier = Modifier
            .width(22.dp)
            .fillMaxHeight()
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(text = "${(100 * progress).toInt()}%", color = AccentBlue, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Box(
            modifier = Modifier
                .weight(1f)
                .width(34.dp)
                .onSizeChanged { flickPoints.value = it.height }
                .pointerInput(totalOrbs) {
                    detectTapGestures(onTap = { offset -> fractionToIndex(totalOrbs, onJump, flickPoints, offset.y) })
                }
                .pointerInput(totalOrbs) {
                    detectVerticalDragGestures(onVerticalDrag = { change, _ ->
                        fractionToIndex(totalOrbs, onJump, flickPoints, change.position.y)
                    })
                }
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.9f)),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(modifier = Modifier.width(18.dp).fillMaxHeight()) {
                val centerX = size.width / 2f
                val strokeWidth = 4.dp.toPx()
                drawLine(
                    color = AccentBlue.copy(alpha = 0.18f),
                    start = Offset(centerX, 0f),
                    end = Offset(centerX, size.height),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
                // The blue segment runs from the top down to the cleared fraction, over a faint
                // full-height track drawn first so it shows beneath.
                drawLine(
                    color = AccentBlue,
                    start = Offset(centerX, 0f),
                    end = Offset(centerX, size.height * progress),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
                // The yellow dot marks the scroll position, not the cleared progress, so the two
                // can sit at different heights.
                drawCircle(
                    color = HighlightYellow,
                    radius = 6.dp.toPx(),
                    center = Offset(centerX, size.height * scrollFraction.value),
                )
            }
        }
        Text(
            text = "$clearedCount/$totalOrbs",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Trims the string and takes its first character in upper case, e.g. " ab" gives "A". A blank or
 * whitespace-only string gives "#".
 */
internal fun String.initialOf(): String = trim().firstOrNull()?.uppercaseChar()?.toString() ?: "#"

// Maps a touch position on the rail to a node index and reports it.
private fun fractionToIndex(
    totalOrbs: Int,
    onIndex: (Int) -> Unit,
    drawingPoints: MutableState<Int>,
    offsetY: Float,
) {
    // Falls back to 1 before the track has been measured, so the division never uses zero.
    val cap = if (drawingPoints.value < 1) 1 else drawingPoints.value
    // Clamps the touch fraction to 0..1, scales it over the last index and rounds. For example, a
    // 600px track tapped at y=150 with 21 nodes gives 0.25 × 20 = 5. Drags above or below the
    // track clamp to the first or last node, and a single node always gives 0.
    onIndex(((offsetY / cap).coerceIn(0.0f, 1.0f) * (totalOrbs - 1)).roundToInt())
}
