/*
 * Builds the word ring screen: a route that loads ring data from a view model and shows a loading,
 * error or ring view, and the ring itself, where word pills move along a path of slots on the top,
 * right and left edges of a box. WordRingRoute collects uiState, calls load whenever the center
 * root or initial level changes, and passes state and callbacks to WordRingScreen. WordRingScreen
 * derives slot positions from the measured box and places each entry at a fractional slot position
 * shifted by ringRotation. The entry nearest the middle of the left edge becomes focused and is
 * shown in a floating card. Dragging changes the rotation directly, while tapping a pill sets a
 * target index that an effect turns into an animated, shortest-way rotation.
 */
@file:JvmName("WordRingComponents")

package braneno.app.ui.feature_wordring

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animate
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_filter
import braneno.fu.app.generated.resources.ic_switch_root
import theme.brandColor
import theme.semanticColors
import braneno.app.ui.common.AppBottomSlideDialog
import braneno.app.ui.common.AppCenteredActionTopBar
import braneno.app.ui.common.AppTopBarAction
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Backdrop shared by the loading view, the error view and the ring screen.
 */
val WordRingBackground = Color(0xFFF1F4F9)
/**
 * Background of the focused pill and start color of the two guide lines around the center slot.
 */
val WordRingAccent = Color(0xFF03AFB9)
val WordRingAccentDeep = Color(0xFF028A92)
/**
 * Text color on the focused pill, paired with WordRingAccent.
 */
val WordRingOnAccent = Color.White
val WordRingAccentDark = Color(0xFF027B83)

/**
 * Draws one word pill whose horizontal center is asked for as centerX but kept inside the
 * container: the pill measures its own width, then clamps its left edge to [edgePadding,
 * containerWidth - edgePadding - width].
 */
@Composable
fun WordPill(
    text: String,
    pill: RingPillColor,
    selected: Boolean,
    pillHeight: Dp,
    cornerRadius: Dp,
    centerX: Dp,
    top: Dp,
    containerWidth: Dp,
    edgePadding: Dp,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    val shape = RoundedCornerShape(cornerRadius)
    // Starts at 0, so on the first pass the pill's left edge sits at centerX; after
    // onGloballyPositioned reports the real width, recomposition moves it to the centered and
    // clamped spot.
    var measuredWidth by remember { mutableFloatStateOf(0f) }
    val measuredPillWidth = with(density) { measuredWidth.toDp() }
    // Example: centerX 386dp, width 120dp, container 400dp, padding 14dp gives preferredX 326dp
    // and maxX 266dp, so the pill is pulled left to 266dp and its right edge stays 14dp inside.
    val preferredX = centerX - measuredPillWidth / 2
    val maxX = containerWidth - edgePadding - measuredPillWidth
    // When the pill is wider than the space, maxX drops below edgePadding; raising it to
    // edgePadding keeps coerceIn from getting a max below its min, which would throw, and pins
    // such a pill at the left padding.
    val safeMaxX = if (maxX < edgePadding) edgePadding else maxX
    // Order matters: offset and size come first, the measured width feeds back into the offset,
    // and the click area covers the padded pill without a ripple because indication is null.
    Row(
        modifier = Modifier
            .offset(
                x = preferredX.coerceIn(edgePadding, safeMaxX),
                y = top
            )
            .height(pillHeight)
            .wrapContentWidth()
            .onGloballyPositioned { measuredWidth = it.size.width.toFloat() }
            .shadow(
                elevation = if (selected) 9.dp else 3.dp,
                shape = shape,
                ambientColor = pill.background.copy(alpha = 0.45f)
            )
            .background(pill.background, shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A single line that never wraps, so the measured width follows the word's length; the
        // focused pill uses larger text.
        Text(
            text = text,
            color = pill.text,
            fontSize = if (selected) 14.sp else 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.15.sp,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * Entry point for the ring: picks one of three views from uiState and keeps the picker and filter
 * flags and the picker query in rememberSaveable so they survive configuration changes.
 */
@Composable
fun WordRingRoute(
    centerRootId: String?,
    initialLevel: WordRingLevel?,
    onBack: () -> Unit,
    onOpenWordDetail: (Long) -> Unit,
    contentTopPadding: Dp?,
    vm: WordRingViewModel = koinViewModel()
) {
    // Lifecycle-aware collection, so state updates are only gathered while the owner is at least
    // started.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    var showRootPicker by rememberSaveable { mutableStateOf(false) }
    var showFilters by rememberSaveable { mutableStateOf(false) }
    var rootQuery by rememberSaveable { mutableStateOf("") }
    val loadingTint = MaterialTheme.colorScheme.brandColor()
    val mutedText = MaterialTheme.colorScheme.semanticColors().textSecondary

    // Reloads whenever the requested root or level changes; both values may be null and are passed
    // through as they are.
    LaunchedEffect(centerRootId, initialLevel) {
        vm.load(initialLevel, centerRootId)
    }
    // A null contentTopPadding means no top padding.
    Box(modifier = Modifier.padding(top = contentTopPadding ?: 0.dp)) {
        // The full-screen spinner only appears while nothing has been loaded yet; a reload with
        // roots or entries already present keeps the ring on screen.
        if (uiState.isLoading && uiState.roots.isEmpty() && uiState.entries.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(WordRingBackground),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = loadingTint, strokeWidth = 3.dp)
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(text = "正在生成词根轮盘...", color = mutedText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        } else if (uiState.errorMessage != null) {
            // Error view, reached only when not in the first-load case; retry goes back to the
            // view model and the second button leaves the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(WordRingBackground),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(horizontal = 28.dp)
                ) {
                    // Falls back to a fixed text, although this branch is only entered with a
                    // non-null message.
                    Text(
                        text = uiState.errorMessage ?: "加载失败",
                        color = Color(0xFF1C2526),
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    TextButton(onClick = { vm.retry() }) {
                        Text("重试")
                    }
                    TextButton(onClick = onBack) {
                        Text("返回")
                    }
                }
            }
        } else {
            // The ring screen gets entries as WordRingEntry, while the caller only needs the word
            // id, so onSelect unwraps it.
            WordRingScreen(
                uiState = uiState,
                showRootPicker = showRootPicker,
                onShowRootPickerChange = { showRootPicker = it },
                showFilters = showFilters,
                onShowFiltersChange = { showFilters = it },
                rootQuery = rootQuery,
                onRootQueryChange = { rootQuery = it },
                onBack = onBack,
                onSelect = { onOpenWordDetail(it.wordId) },
                onToggleFilter = remember(vm) { WordRingSelectLevelRef(vm) },
                onSelectRoot = vm::selectRoot
            )
        }
    }
}

/**
 * Lays out the top bar, optional level chips, the current root and the ring box, and stacks the
 * detail card above them. All ring geometry is in pixels and is derived from the box size measured
 * at layout time.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WordRingScreen(
    uiState: WordRingUiState,
    showRootPicker: Boolean,
    onShowRootPickerChange: (Boolean) -> Unit,
    showFilters: Boolean,
    onShowFiltersChange: (Boolean) -> Unit,
    rootQuery: String,
    onRootQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onSelect: (WordRingEntry) -> Unit,
    onToggleFilter: (WordRingLevel) -> Unit,
    onSelectRoot: (String) -> Unit
) {
    val density = LocalDensity.current
    val pillHeight = 33.dp
    val pillHeightPx = with(density) { pillHeight.toPx() }
    // Kept as an Int because it serves both as the gap between rows and, in dp, as the pill corner
    // radius.
    val pillGap = 10
    val pillGapPx = with(density) { pillGap.dp.toPx() }
    val edgePadding = 14.dp
    val edgePaddingPx = with(density) { edgePadding.toPx() }
    val topInsetPx = with(density) { 4.dp.toPx() }
    // Container size in pixels, written by onGloballyPositioned; 0 until the first layout, and
    // slots stay empty while it is 0.
    val containerWidth = remember { mutableIntStateOf(0) }
    val containerHeight = remember { mutableIntStateOf(0) }
    val selectedRoot = uiState.selectedRoot
    val entries = uiState.entries
    // Rotation in slot units: 1.0 moves every pill forward by one slot along the path. It is reset
    // to 0 whenever the root or the entry list changes.
    val ringRotation = remember(selectedRoot, entries) { mutableFloatStateOf(0f) }
    // Value that the rotation animation heads for; dragging writes it together with ringRotation
    // so no animation pulls the ring back.
    val ringTarget = remember { mutableFloatStateOf(0f) }
    val focusedIndex = remember(selectedRoot, entries) { mutableIntStateOf(0) }
    // Index of a tapped pill waiting to be turned to the center slot; -1 means nothing is pending.
    val targetIndex = remember { mutableIntStateOf(-1) }
    val detailResetKey = remember { mutableIntStateOf(0) }
    val overlayWidth = remember { mutableIntStateOf(0) }
    val overlayHeight = remember { mutableIntStateOf(0) }
    val cardWidth = remember { mutableIntStateOf(0) }
    val cardHeight = remember { mutableIntStateOf(0) }
    // NaN marks an offset not yet placed; the card is drawn at 0 until the centering effect fills
    // these in.
    val cardOffsetX = remember { mutableFloatStateOf(Float.NaN) }
    val cardOffsetY = remember { mutableFloatStateOf(Float.NaN) }
    // While false, the centering effect puts the card back in the middle each time sizes or the
    // focused word change.
    val cardMoved = remember { mutableStateOf(false) }
    val cardWidthMode = remember { mutableIntStateOf(0) }

    val currentRoot = uiState.roots.find { it.root == selectedRoot }
    // Falls back to the last entry when the focused index runs past the list, as when a shorter
    // list arrives.
    val currentEntry = entries.getOrNull(focusedIndex.intValue) ?: entries.lastOrNull()

    // Slots run along the top edge left to right, down the right edge, then back up the left edge.
    val slots = remember(
        containerWidth.intValue,
        containerHeight.intValue,
        pillHeightPx,
        pillGapPx,
        topInsetPx,
        edgePaddingPx,
        entries.size
    ) {
        // Slot centers in pixels. Example at density 1 with a 400x300 box and 20 entries: rightX
        // 386, innerWidth 372, topCount 2 at x 138 and 262 (y 20.5), sideTop 47, rowStep 43, and
        // sideCount max(5, 9) = 9, giving 2 + 9 + 9 = 20 slots.
        if (containerWidth.intValue > 0 && containerHeight.intValue > 0 && entries.isNotEmpty()) {
            val width = containerWidth.intValue.toFloat()
            val height = containerHeight.intValue.toFloat()
            val count = entries.size
            val rightX = width - edgePaddingPx
            val rowStep = pillHeightPx + pillGapPx
            val innerWidth = rightX - edgePaddingPx
            // One top slot per 140px of inner width, kept between 1 and 3.
            val topCount = min(3, max(1, (innerWidth / 140f).toInt()))
            // Spaces the top slots evenly with a gap at both ends, so none lands on a corner.
            val topStep = innerWidth / (topCount + 1)
            val topSlots = (0 until topCount).map {
                RingSlot((it + 1) * topStep + edgePaddingPx, pillHeightPx / 2f + topInsetPx)
            }
            // Side rows start just below the top row: top inset, one pill height and one gap.
            val sideTop = topInsetPx + pillHeightPx + pillGapPx
            // Takes whichever is larger: the rows that fit in the height, or half of the entries
            // not held by the top row, rounded up. Together with the top slots this gives at least
            // as many slots as entries, so the side columns may run below the box.
            val sideCount = max(
                max(1, ((height - sideTop - 2f) / rowStep).toInt()),
                max(0, (count - topCount + 1) / 2)
            )
            // Right-edge slots run top to bottom with their centers on rightX; WordPill then pulls
            // those pills back inside the edge.
            val rightSlots = (0 until sideCount).map {
                RingSlot(rightX, pillHeightPx / 2f + (it * rowStep + sideTop))
            }
            // Left-edge slots are listed bottom to top so the path continues upward after the
            // right side and joins the top row again.
            val leftSlots = (sideCount - 1 downTo 0).map {
                RingSlot(edgePaddingPx, pillHeightPx / 2f + (it * rowStep + sideTop))
            }
            // Concatenated in path order; position i lies between slot i and slot i+1, with the
            // last slot joining back to the first.
            topSlots + rightSlots + leftSlots
        } else {
            emptyList()
        }
    }
    // Indices of the left column: any slot within 10px of the left padding line. In the 20-slot
    // example these are 11 to 19.
    val leftIndices = remember(slots, edgePaddingPx) {
        slots.indices.filter { slots[it].cx <= 10f + edgePaddingPx }
    }
    // The slot position where the focused pill sits: the middle of the left edge.
    val centerSlot = remember(slots, leftIndices) {
        // Uses the middle left slot; in the 20-slot example leftIndices[4] is index 15, the fifth
        // row from the top of the left edge.
        if (leftIndices.isNotEmpty()) leftIndices[leftIndices.size / 2].toFloat() else slots.size / 2f
    }

    // Picking a root selects it and closes the sheet; closing without a pick only hides it.
    if (showRootPicker) {
        AppBottomSlideDialog(
            onDismiss = { onShowRootPickerChange(false) },
            backgroundColor = Color(0xFFF9FBFF),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        ) {
            WordRingItemSheet(uiState.roots, uiState.selectedRoot, rootQuery, onRootQueryChange) { root ->
                onSelectRoot(root.root)
                onShowRootPickerChange(false)
            }
        }
    }

    // Restarts on every new target, animating from wherever the ring is now; during a drag the
    // target equals the rotation, so each restart has nothing to animate.
    LaunchedEffect(ringTarget.floatValue, selectedRoot, entries.size, slots.size) {
        if (slots.isEmpty()) return@LaunchedEffect
        animate(initialValue = ringRotation.floatValue, targetValue = ringTarget.floatValue) { value, _ ->
            ringRotation.floatValue = value
        }
    }
    // Turns the ring the shortest way so that the tapped pill lands on the center slot.
    LaunchedEffect(targetIndex.intValue, selectedRoot, entries.size, slots.size, centerSlot) {
        // Example with 20 slots, 20 entries, centerSlot 15 and rotation 0: tapping index 3 gives
        // desired 12, a forward delta of 12, which is over half of 20 and so becomes -8; the
        // target is -8 and index 3 then sits at (-8 + 3) mod 20 = 15.
        val index = targetIndex.intValue
        if (index < 0 || slots.isEmpty() || entries.isEmpty()) return@LaunchedEffect
        val slotCount = slots.size.toFloat()
        val current = ringRotation.floatValue
        // Entry index spreads over the slots at slotCount / entries.size slots per entry, the same
        // spacing used when drawing.
        val desired = centerSlot - index * slotCount / entries.size
        // Double modulo keeps the result in [0, slotCount) even when desired - current is
        // negative, which Kotlin's % alone would leave negative.
        var delta = ((desired - current) % slotCount + slotCount) % slotCount
        // Turning backward when that is shorter keeps every turn within half a lap.
        if (delta > slotCount / 2f) delta -= slotCount
        ringTarget.floatValue = current + delta
        // Clearing the index lets a later tap on the same pill change the key again and restart
        // this effect.
        targetIndex.intValue = -1
    }
    // Recomputes the card offset when the overlay or card size changes, the focused word changes,
    // or detailResetKey is bumped.
    LaunchedEffect(
        overlayWidth.intValue,
        overlayHeight.intValue,
        cardWidth.intValue,
        cardHeight.intValue,
        currentEntry?.wordId,
        detailResetKey.intValue
    ) {
        // Nothing can be placed before the overlay has been measured.
        if (overlayWidth.intValue <= 0 || overlayHeight.intValue <= 0) return@LaunchedEffect
        // Centers the card while it has not been moved or has no offset yet. Example: an overlay
        // of 1000x2000 and a card of 600x400 give offsets 200 and 800.
        if (!cardMoved.value || cardOffsetX.floatValue.isNaN() || cardOffsetY.floatValue.isNaN()) {
            cardOffsetX.floatValue = (overlayWidth.intValue - cardWidth.intValue) / 2f
            cardOffsetY.floatValue = (overlayHeight.intValue - cardHeight.intValue) / 2f
        }
        // Clamping runs in every case, so a moved card that no longer fits after a size change is
        // pulled back inside.
        cardOffsetX.floatValue = clampOffset(cardOffsetX.floatValue, overlayWidth.intValue, cardWidth.intValue)
        cardOffsetY.floatValue = clampOffset(cardOffsetY.floatValue, overlayHeight.intValue, cardHeight.intValue)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WordRingBackground),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {
            // The filter button flips the chips row and the switch button opens the root picker
            // sheet.
            WordRingTopBar(
                onBack = onBack,
                showFilters = showFilters,
                onToggleFilters = { onShowFiltersChange(!showFilters) },
                onSwitchRoot = { onShowRootPickerChange(true) }
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(WordRingBackground),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                if (showFilters) {
                    FlowRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // One chip per level; the chip for uiState.selectedLevel is shown as
                        // selected.
                        WordRingLevel.entries.forEach { level ->
                            selectChip(
                                level.label,
                                uiState.selectedLevel == level,
                                remember(onToggleFilter, level) { WordRingClickAction(0, onToggleFilter, level) }
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Shows the root's text only when selectedRoot is among the loaded roots.
                if (currentRoot != null) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(18.dp),
                        color = Color.White.copy(alpha = 0.9f)
                    ) {
                        Text(
                            text = currentRoot.root,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                // The ring box takes the rest of the height; its measured size drives slots, and
                // clipping hides pills moved outside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clipToBounds()
                        .onGloballyPositioned {
                            // Writing these states changes the keys of slots and of the gesture
                            // handler, so geometry and input are rebuilt after each resize.
                            containerWidth.intValue = it.size.width
                            containerHeight.intValue = it.size.height
                        }
                        .pointerInput(
                            containerWidth.intValue,
                            containerHeight.intValue,
                            entries.size,
                            selectedRoot,
                            slots.size
                        ) {
                            // The handler is keyed on sizes, entry count, root and slot count so
                            // it restarts with fresh values when the ring changes.
                            detectVerticalDragGestures { change, dragAmount ->
                                if (slots.isEmpty()) return@detectVerticalDragGestures
                                // Consuming the change keeps enclosing scrollers from also taking
                                // the drag.
                                change.consume()
                                // Converts pixels to slots at one row step per slot. Example at
                                // density 1: a 43px downward drag adds 1.0, moving each pill one
                                // slot forward along the path.
                                val next = ringRotation.floatValue + dragAmount / (pillHeightPx + pillGapPx)
                                ringRotation.floatValue = next
                                ringTarget.floatValue = next
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // A level with no words for the root leaves the ring empty: its message says so.
                    if (entries.isEmpty() && !uiState.isLoading) {
                        Text(
                            text = uiState.selectedLevel.emptyMessage,
                            modifier = Modifier.align(Alignment.Center).padding(horizontal = 28.dp),
                            color = Color(0xFF1C2526),
                            fontSize = 16.sp
                        )
                    }
                    // Drawn only when both slots and entries exist; the slot path is rebuilt first
                    // whenever the entry count changes.
                    if (slots.isNotEmpty() && entries.isNotEmpty()) {
                        val slotCount = slots.size
                        val entryCount = entries.size
                        // Finds the entry whose ring position is closest to centerSlot, using
                        // distance around the circle; on a tie the lower index wins because the
                        // test is strict.
                        var nearestDistance = Float.MAX_VALUE
                        var nearestIndex = 0
                        for (index in entries.indices) {
                            val count = slotCount.toFloat()
                            // Same position formula as when drawing and in the tap effect, so
                            // focus, layout and targeting agree.
                            val position = ((ringRotation.floatValue + index * count / entryCount) % count + count) % count
                            val diff = abs(position - centerSlot)
                            // Circular distance: with 20 slots, positions 1 and 19 are 2 apart,
                            // not 18.
                            val distance = min(diff, count - diff)
                            if (distance < nearestDistance) {
                                nearestDistance = distance
                                nearestIndex = index
                            }
                        }
                        // Focus follows the ring as it turns, so the highlight and the detail card
                        // switch during a drag or animation.
                        focusedIndex.intValue = nearestIndex

                        if (leftIndices.isNotEmpty()) {
                            // Two guide lines mark the center row; they span 48% of the width and
                            // fade from accent to transparent.
                            val centerY = slots[leftIndices[leftIndices.size / 2]].cy
                            val centerYDp = with(density) { centerY.toDp() }
                            val lineThickness = 2
                            // With lineThickness at 2 this is half the pill height, 16.5dp, so
                            // each line sits 2dp beyond the pill's top or bottom edge.
                            val halfPill = pillHeight / lineThickness
                            listOf(
                                centerYDp - halfPill - lineThickness.dp,
                                lineThickness.dp + (halfPill + centerYDp)
                            ).forEach { lineY ->
                                Box(
                                    modifier = Modifier
                                        .offset(y = lineY)
                                        .fillMaxWidth(0.48f)
                                        .height(lineThickness.dp)
                                        .background(
                                            Brush.horizontalGradient(
                                                listOf(WordRingAccent.copy(alpha = 0.7f), Color.Transparent)
                                            )
                                        )
                                )
                            }
                        }

                        val containerWidthDp = with(density) { containerWidth.intValue.toDp() }
                        entries.forEachIndexed { index, entry ->
                            val count = slotCount.toFloat()
                            // Wraps the position into [0, slotCount); for example rotation -8 and
                            // index 3 on 20 slots give 15.
                            val position = ((ringRotation.floatValue + index * count / entryCount) % count + count) % count
                            // The whole part picks the slot pair and the fraction interpolates
                            // between them; coerceIn keeps from a valid index and the modulo wraps
                            // the last slot back to the first.
                            val base = position.toInt()
                            val from = base.coerceIn(0, slotCount - 1)
                            val to = (from + 1) % slotCount
                            val fraction = position - base
                            val start = slots[from]
                            val end = slots[to]
                            val x = start.cx + (end.cx - start.cx) * fraction
                            // Slot y values are centers, so half a pill height is taken off to get
                            // the pill's top edge.
                            val y = start.cy + (end.cy - start.cy) * fraction - pillHeightPx / 2f
                            // Pills whose top lies below the box are not composed at all; those on
                            // the overflow part of the side columns drop out this way.
                            if (!(y > containerHeight.intValue)) {
                                val selected = index == focusedIndex.intValue
                                // The focused pill uses the accent colors; the others take a
                                // palette chosen by part of speech.
                                val pill = if (selected) {
                                    RingPillColor(WordRingAccent, WordRingOnAccent)
                                } else {
                                    WordRingColors.paletteFor(entry.pos)
                                }
                                // Corner radius reuses the 10dp gap value, and the interpolated
                                // center is converted back to dp for WordPill.
                                WordPill(
                                    text = entry.word,
                                    pill = pill,
                                    selected = selected,
                                    pillHeight = pillHeight,
                                    cornerRadius = pillGap.dp,
                                    centerX = with(density) { x.toDp() },
                                    top = with(density) { y.toDp() },
                                    containerWidth = containerWidthDp,
                                    edgePadding = edgePadding,
                                    onClick = {
                                        if (selected) onSelect(entry) else targetIndex.intValue = index
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // The detail layer covers the whole screen above the ring and measures itself so the card
        // can be centered and clamped.
        if (currentEntry != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned {
                        overlayWidth.intValue = it.size.width
                        overlayHeight.intValue = it.size.height
                    }
                    .zIndex(30f)
            ) {
                // Fades between cards when the focused entry changes; the offset reads the state
                // at placement time, so moving the card needs no recomposition.
                AnimatedContent(
                    targetState = currentEntry,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset {
                            // NaN means not placed yet, and it falls back to 0 because roundToInt
                            // on NaN throws.
                            IntOffset(
                                if (cardOffsetX.floatValue.isNaN()) 0 else cardOffsetX.floatValue.roundToInt(),
                                if (cardOffsetY.floatValue.isNaN()) 0 else cardOffsetY.floatValue.roundToInt()
                            )
                        }
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .onGloballyPositioned {
                            // Card size feeds the centering effect, which re-centers or re-clamps
                            // once the size is known.
                            cardWidth.intValue = it.size.width
                            cardHeight.intValue = it.size.height
                        },
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "word_ring_detail"
                ) { entry ->
                    currentRoot?.let {
                        // Builds the card only while a current root exists; it gets the card state
                        // holders themselves, so changes it makes to them reach the centering
                        // effect.
                        WordRingCardContent(it, onSelect, cardWidthMode, cardMoved, cardOffsetX, overlayWidth, overlayHeight, cardOffsetY, cardWidth, cardHeight)(this, entry)
                    }
                }
            }
        }
    }
}

/**
 * Top bar with a back button and two actions: one toggles the filter chips, the other opens the
 * root picker.
 */
@Composable
fun WordRingTopBar(
    onBack: () -> Unit,
    showFilters: Boolean,
    onToggleFilters: () -> Unit,
    onSwitchRoot: () -> Unit
) {
    val semantic = MaterialTheme.colorScheme.semanticColors()
    val containerColor = semantic.surface
    val contentColor = semantic.onSurface
    val filterIcon = painterResource(Res.drawable.ic_filter)
    // The filter label and tooltip switch with showFilters, so the button says whether it will
    // open or close the chips.
    val filterLabel = if (showFilters) "收起筛选" else "筛选"
    val actions = listOf(
        AppTopBarAction(
            painter = filterIcon,
            contentDescription = filterLabel,
            tooltipText = filterLabel,
            onClick = onToggleFilters,
            tint = semantic.onSurface,
            buttonSize = 36.dp,
            iconSize = 20.dp
        ),
        AppTopBarAction(
            painter = painterResource(Res.drawable.ic_switch_root),
            contentDescription = "切换词根",
            tooltipText = "切换词根",
            onClick = onSwitchRoot,
            tint = semantic.onSurface,
            buttonSize = 36.dp,
            iconSize = 20.dp
        )
    )
    AppCenteredActionTopBar(
        title = "词根轮盘",
        onBack = onBack,
        backgroundColor = containerColor,
        tint = contentColor,
        titleColor = contentColor,
        actions = actions
    )
}

/** Keeps an offset inside [0, containerSize - contentSize]; without sizes it only stops at 0. */
fun clampOffset(value: Float, containerSize: Int, contentSize: Int): Float {
    // Example: a container of 1000 and content of 600 allow [0, 400]; content wider than the
    // container gives an upper bound of 0, which pins it to the start.
    if (containerSize > 0 && contentSize > 0) {
        return value.coerceIn(0f, (containerSize - contentSize).coerceAtLeast(0).toFloat())
    }
    // With an unknown size only negative values are corrected, so a large offset stays until both
    // sizes are known.
    return if (value < 0f) 0f else value
}
