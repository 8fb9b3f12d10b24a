/*
 * Builds a root-family tree screen: it loads root graphs, filters them by a search query, picks
 * one tree and draws it as a draggable node-and-edge map above relation and word sections.
 * RootTreeDemoRoute owns the query, level, picker and filter flags and starts the load in a
 * LaunchedEffect. It then derives the filtered list and the selected tree and passes that tree
 * down to RootTreeStyledPelsazaMapGraph. The map section turns the tree into a Pelsaza graph and
 * renders it inline and optionally in a full-screen dialog, and both views share one set of
 * selection and drag-offset states. RootTreePelsazaNode and RootTreeClickableEdgeLabel draw the
 * cards, while loadAllowedRootTreeKeys pages through recent roots to build a set of lowercase root
 * keys.
 */
package braneno.fu.app.ui.feature_study.sub_study

import braneno.app.ui.feature_study.sub_study.*
import androidx.compose.animation.core.tween
import com.dk.pelsaza.GraphController
import com.pelsaza.renderer.PelsazaViewer
import com.pelsaza.renderer.ViewerConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.buildPelsaza
import com.dk.pelsaza.rememberPelsazaViewerState
import app.model.RootFamilyGraph
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import app.common.ProgressRepository
import app.common.SyncSource
import app.resources.DrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource
import theme.ScreenBottomPadding
import theme.ScreenHorizontalPadding
import theme.TextSizeBody
import theme.TextSizeBodyLarge
import theme.TextSizeCaption
import theme.TextSizeLabel
import theme.TextSizeTitle
import theme.chipColor
import theme.panelBorderColor
import theme.panelColor
import theme.primaryTextColor
import theme.screenBackgroundColor
import theme.secondaryTextColor
import theme.topBarColors
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.ui.common.AppBottomSlideDialog
import braneno.app.ui.common.AppCenteredActionTopBar
import braneno.app.ui.common.AppTopBarAction
import braneno.app.ui.common.rememberStatusBarHeight

/**
 * Draws one edge's formula and result as a small card that can be tapped, or moved by dragging
 * after a long press.
 */
@Composable
fun RootTreeClickableEdgeLabel(
    text: String,
    subtitle: String,
    tone: RootTreeTone,
    isSelected: Boolean,
    isHighlighted: Boolean,
    alpha: Float,
    dragOffset: Offset,
    onDragEnd: () -> Unit,
    onDrag: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val color = colorForTone(tone)
    Column(
        modifier = Modifier
            .zIndex(
                when {
                    // Layer order is selected over highlighted over the rest, so a chosen label is
                    // not covered by neighbouring labels in the same parent.
                    isSelected -> 80f
                    isHighlighted -> 40f
                    else -> 12f
                },
            )
            .graphicsLayer {
                // Applying the drag offset at draw time moves the label without changing its
                // measured position, so layout is untouched while the user drags.
                translationX = dragOffset.x
                translationY = dragOffset.y
            }
            .alpha(alpha.coerceIn(0.28f, 1f))
            .clip(RoundedCornerShape(6.dp))
            .background(if (isSelected) Color.White else colors.panelColor())
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) color.copy(alpha = 0.86f) else colors.panelBorderColor().copy(alpha = 0.78f),
                shape = RoundedCornerShape(6.dp),
            )
            .pointerInput(text) {
                // The gesture needs a long press first, so a plain tap still reaches clickable and
                // a short swipe can still pan or scroll. The change is consumed so other handlers
                // that check consumption skip this drag. A cancelled drag also calls onDragEnd, so
                // the caller always sees the drag finish.
                detectDragGesturesAfterLongPress(
                    onDragStart = {},
                    onDrag = { change, dragAmount ->
                        change.consume()
                        onDrag(dragAmount)
                    },
                    onDragEnd = onDragEnd,
                    onDragCancel = onDragEnd,
                )
            }
            .clickable(onClick = onClick)
            .padding(horizontal = 7.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A line height equal to the font size keeps the card as short as possible. A selected
        // label uses 10sp instead of 9sp.
        val fontSize = if (isSelected) 10.sp else 9.sp
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            lineHeight = fontSize,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A blank result gets no second line, so the card shrinks to a single row.
        if (!subtitle.isBlank()) {
            Text(
                text = subtitle,
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = fontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Sets up the screen state, starts the data load and switches between the loading placeholder and
 * the map sections. It also opens the bottom-sheet root picker when requested.
 */
@Composable
fun RootTreeDemoRoute(
    rootKey: String?,
    initialLevel: Int?,
    openFullScreen: Boolean,
    onBack: () -> Unit,
    onOpenRoot: (String, Int?, Boolean) -> Unit,
    onOpenWord: (String) -> Unit,
    repository: SyncSource = koinInject(),
    progressRepository: ProgressRepository = koinInject(),
    appStateController: AppStateHolder = koinInject(),
) {
    val colors = MaterialTheme.colorScheme
    val normalizedRootKey = rootKey.orEmpty().trim()
    val rootTreesState = remember { mutableStateOf<List<RootFamilyGraph>>(emptyList()) }
    val rootTrees by rootTreesState
    // Keyed on the normalized route key, so opening a different root resets the zoom target to
    // that root. A root chosen in the picker only lasts until the key changes.
    val zoomRootKeyState = remember(normalizedRootKey) { mutableStateOf(normalizedRootKey) }
    var zoomRootKey by zoomRootKeyState
    var rootQuery by remember { mutableStateOf("") }
    // Keyed on initialLevel, so a new route level replaces any level the user picked by hand.
    var selectedLevel by remember(initialLevel) { mutableStateOf(initialLevel) }
    var showTraditionalFilters by remember { mutableStateOf(false) }
    var showRootPicker by remember { mutableStateOf(false) }
    // Starts as true, so the placeholder shows until the loader runs. The state object itself is
    // handed to the loader rather than its value.
    val isLoadingState = remember { mutableStateOf(true) }
    val isLoading by isLoadingState

    // Reruns whenever the root key or the initial level changes. The loader receives the loading,
    // tree-list and zoom-key state holders.
    LaunchedEffect(normalizedRootKey, initialLevel) {
        loadRootTreeDemo(normalizedRootKey, repository, appStateController, progressRepository, isLoadingState, rootTreesState, zoomRootKeyState)
    }

    val filteredTrees =
        remember(rootTrees, rootQuery) {
            rootTrees.filter { tree -> tree.matchesRootQuery(rootQuery) }
        }
    // Fallback order: the tree matching zoomRootKey, then the tree matching the route key, then
    // the last filtered tree. For example, if the query hides the zoomed root but keeps the route
    // root, the route root is shown. The result is null only when nothing passes the filter.
    val selectedRootTree =
        remember(filteredTrees, zoomRootKey, normalizedRootKey) {
            filteredTrees.firstOrNull { it.root == zoomRootKey }
                ?: filteredTrees.firstOrNull { it.root == normalizedRootKey }
                ?: filteredTrees.lastOrNull()
        }

    if (showRootPicker) {
        AppBottomSlideDialog(
            onDismiss = { showRootPicker = false },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            backgroundColor = colors.screenBackgroundColor(),
        ) {
            // Picking a tree zooms to it locally, closes the sheet and reports the root with the
            // current level and full-screen set to false.
            RootTreeGraphPicker(
                graphs = filteredTrees,
                selectedRoot = selectedRootTree?.root,
                query = rootQuery,
                selectedLevel = selectedLevel,
                isSyncing = isLoading,
                onQueryChange = { rootQuery = it },
                onSelectRoot = { tree ->
                    zoomRootKey = tree.root
                    showRootPicker = false
                    onOpenRoot(tree.root, selectedLevel, false)
                },
            )
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.screenBackgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RootTreeTopBar(
            onBack = onBack,
            filtersExpanded = showTraditionalFilters,
            onTraditionalFiltersClick = { showTraditionalFilters = !showTraditionalFilters },
            onSwitchRoot = { showRootPicker = true },
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenHorizontalPadding)
                .padding(bottom = ScreenBottomPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With spacedBy(8.dp), this empty item adds an 8dp gap above the first real section.
            Spacer(modifier = Modifier.height(0.dp))
            if (isLoading) {
                RootTreeLoadingState()
            } else if (showTraditionalFilters) {
                // The level filter row appears only while the filter toggle is on; otherwise the
                // two branches render the same sections.
                RootTreeLevelFilterRow(selectedLevel) { selectedLevel = it }
                // Without a root key the shared dictionary tree is shown.
                val mapRootKey = if (normalizedRootKey.isBlank()) "dict" else normalizedRootKey
                RootTreeMapSection(
                    selectedRootTree = selectedRootTree,
                    selectedRootKey = mapRootKey,
                    openFullScreen = openFullScreen,
                    level = selectedLevel,
                    onLevelChange = { selectedLevel = it },
                    onOpenRoot = onOpenRoot,
                    onOpenWord = onOpenWord,
                )
                RootTreeRelationsSection(selectedRootTree, selectedLevel)
                // Prefers the numeric wordId as the id to open and falls back to the string id.
                RootTreeWordsSection(selectedRootTree, selectedLevel) { word -> onOpenWord(word.wordId?.toString() ?: word.id) }
            } else {
                // Same blank-key fallback as in the filter branch.
                val mapRootKey = if (normalizedRootKey.isBlank()) "dict" else normalizedRootKey
                RootTreeMapSection(
                    selectedRootTree = selectedRootTree,
                    selectedRootKey = mapRootKey,
                    openFullScreen = openFullScreen,
                    level = selectedLevel,
                    onLevelChange = { selectedLevel = it },
                    onOpenRoot = onOpenRoot,
                    onOpenWord = onOpenWord,
                )
                RootTreeRelationsSection(selectedRootTree, selectedLevel)
                RootTreeWordsSection(selectedRootTree, selectedLevel) { word -> onOpenWord(word.wordId?.toString() ?: word.id) }
            }
        }
    }
}

/**
 * Draws one graph node as a rounded card whose size range, font sizes and corner radius grow for
 * the core node and in expanded mode.
 */
@Composable
fun RootTreePelsazaNode(
    text: String,
    subtitle: String,
    tone: RootTreeTone,
    isCenter: Boolean,
    isSelected: Boolean,
    isHighlighted: Boolean,
    isExpanded: Boolean,
    onDragEnd: () -> Unit,
    onDrag: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    val toneColor = colorForTone(tone)
    val colors = MaterialTheme.colorScheme
    // When the node is neither highlighted nor the centre, it is dimmed to 0.36 opacity. The
    // centre always stays fully opaque, so the root remains readable while another node is
    // focused.
    val alpha = if (!isHighlighted && !isCenter) 0.36f else 1f
    // Size tiers, for example: expanded centre 108–142dp wide and 78–92dp tall; plain node
    // 72–108dp wide and 52–66dp tall. Text beyond the maximum width is ellipsized.
    val minWidth =
        when {
            isExpanded && isCenter -> 108.dp
            isExpanded -> 86.dp
            isCenter -> 92.dp
            else -> 72.dp
        }
    val maxWidth =
        when {
            isExpanded && isCenter -> 142.dp
            isExpanded -> 128.dp
            isCenter -> 122.dp
            else -> 108.dp
        }
    val minHeight =
        when {
            isExpanded && isCenter -> 78.dp
            isExpanded -> 62.dp
            isCenter -> 64.dp
            else -> 52.dp
        }
    val maxHeight =
        when {
            isExpanded && isCenter -> 92.dp
            isExpanded -> 78.dp
            isCenter -> 78.dp
            else -> 66.dp
        }

    Column(
        modifier =
            Modifier
                .zIndex(
                    when {
                        // A selected node sits above the centre node, and the centre sits above
                        // ordinary nodes.
                        isSelected -> 48f
                        isCenter -> 20f
                        else -> 10f
                    },
                )
                .alpha(alpha)
                .widthIn(min = minWidth, max = maxWidth)
                .heightIn(min = minHeight, max = maxHeight)
                .clip(RoundedCornerShape(if (isCenter) 18.dp else 14.dp))
                .background(if (isSelected) toneColor.copy(alpha = 0.18f) else colors.panelColor())
                .border(
                    width = if (isSelected) 2.dp else 1.dp,
                    color = toneColor.copy(alpha = if (isSelected) 0.88f else 0.38f),
                    shape = RoundedCornerShape(if (isCenter) 18.dp else 14.dp),
                )
                .pointerInput(text) {
                    // Same long-press drag handling as the edge labels, keyed on the node text.
                    detectDragGesturesAfterLongPress(
                        onDragStart = {},
                        onDrag = { change, dragAmount ->
                            change.consume()
                            onDrag(dragAmount)
                        },
                        onDragEnd = onDragEnd,
                        onDragCancel = onDragEnd,
                    )
                }
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = text,
            color = toneColor,
            fontSize = when {
                isExpanded && isCenter -> 20.sp
                isExpanded -> 16.sp
                isCenter -> TextSizeBodyLarge
                else -> TextSizeBody
            },
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle is always placed, even when empty, and may wrap to two lines.
        Text(
            text = subtitle,
            color = colors.secondaryTextColor(),
            fontSize = if (isExpanded) 11.sp else TextSizeCaption,
            lineHeight = if (isExpanded) 14.sp else TextSizeLabel,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Hands the graph controller to PelsazaViewer and supplies the composables for nodes and edge
 * labels, looking up the tree data by node id or by from/to pair.
 */
@Composable
fun RootTreePelsazaViewerContent(
    viewerState: GraphController,
    nodesById: Map<String, RootTreeMapNode>,
    edgesByPair: Map<Pair<String, String>, RootTreeRelation>,
    edgeIndexByPair: Map<Pair<String, String>, Int>,
    centerKey: String,
    level: Int?,
    focusedKey: String?,
    onNodeClick: (String) -> Unit,
    onNodeDrag: (String, Offset) -> Unit,
    edgeLabelOffsets: Map<Pair<String, String>, Offset>,
    onEdgeLabelDrag: (Pair<String, String>, Offset) -> Unit,
    onNodeDragEnd: (String) -> Unit,
    selectedEdge: Pair<String, String>?,
    onEdgeClick: (Pair<String, String>) -> Unit,
    scale: Float,
    modifier: Modifier = Modifier.fillMaxSize(),
    isExpanded: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // Zero-length tweens make nodes and edges jump straight to new positions instead of animating.
    // The passed-in scale becomes the viewer's maximum zoom.
    PelsazaViewer(
        viewerState,
        modifier,
        ViewerConfig(maxScale = scale, nodeAnimationSpec = tween(0), edgeAnimationSpec = tween(0)),
        { node ->
            nodesById[node.id]?.let { treeNode ->
                RootTreePelsazaNode(
                    text = treeNode.label,
                    subtitle = treeNode.subtitle,
                    tone = treeNode.tone,
                    isCenter = treeNode.isCore,
                    isSelected = treeNode.id == focusedKey,
                    isHighlighted = focusedKey == null || treeNode.id == focusedKey,
                    isExpanded = isExpanded,
                    onDragEnd = { onNodeDragEnd(treeNode.id) },
                    onDrag = { delta -> onNodeDrag(treeNode.id, viewerState.scaleOffset(delta)) },
                    onClick = { onNodeClick(treeNode.id) },
                )
            }
        },
        { edge, _, _ ->
            val edgeKey = edge.fromId to edge.toId
            // An edge with no matching relation draws no label.
            edgesByPair[edgeKey]?.let { treeEdge ->
                val touchesFocus = edge.fromId == focusedKey || edge.toId == focusedKey
                RootTreeClickableEdgeLabel(
                    text = treeEdge.formula,
                    subtitle = treeEdge.result,
                    tone = treeEdge.tone,
                    isSelected = edgeKey == selectedEdge,
                    isHighlighted = touchesFocus,
                    alpha = if (focusedKey == null || touchesFocus || edge.fromId == centerKey) 1f else 0.28f,
                    dragOffset = edgeLabelOffsets[edgeKey] ?: Offset.Zero,
                    onDragEnd = {},
                    onDrag = { delta -> onEdgeLabelDrag(edgeKey, viewerState.scaleOffset(delta)) },
                    onClick = { onEdgeClick(edgeKey) },
                )
            }
        },
    )
}

// Converts a screen-space drag into graph space, never dividing by less than 0.1.
internal fun GraphController.scaleOffset(offset: Offset): Offset {
    // Example: at scale 2, a drag of (10, 4) becomes (5, 2). At scale 0.05 the divisor is raised
    // to 0.1, so (10, 4) becomes (100, 40).
    val scale = scale.coerceAtLeast(0.1f)
    return Offset(offset.x / scale, offset.y / scale)
}

/**
 * Fixed-height placeholder of 360dp shown while the trees load.
 */
@Composable
fun RootTreeLoadingState() {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(360.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "词根树加载中...",
            color = colors.secondaryTextColor(),
            fontSize = TextSizeBody,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Passes its arguments straight through to the styled map graph.
 */
@Composable
fun RootTreeMapSection(
    selectedRootTree: RootFamilyGraph?,
    selectedRootKey: String,
    openFullScreen: Boolean,
    level: Int?,
    onLevelChange: (Int?) -> Unit,
    onOpenRoot: (String, Int?, Boolean) -> Unit,
    onOpenWord: (String) -> Unit,
) {
    RootTreeStyledPelsazaMapGraph(
        selectedRootTree = selectedRootTree,
        selectedRootKey = selectedRootKey,
        openFullScreen = openFullScreen,
        level = level,
        onLevelChange = onLevelChange,
        onOpenRoot = onOpenRoot,
        onOpenWord = onOpenWord,
    )
}

/**
 * Converts the selected tree into nodes, links and relations, builds the Pelsaza graph and renders
 * the inline map. When requested, it also renders a full-screen dialog that shares the same
 * states.
 */
@Composable
fun RootTreeStyledPelsazaMapGraph(
    selectedRootTree: RootFamilyGraph?,
    selectedRootKey: String,
    openFullScreen: Boolean,
    level: Int?,
    onLevelChange: (Int?) -> Unit,
    onOpenRoot: (String, Int?, Boolean) -> Unit,
    onOpenWord: (String) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // With no tree, the node, link and relation lists are empty, so the map shows zero counts.
    val graphNodes: List<RootTreeMapNode> =
        remember(selectedRootTree, selectedRootKey) {
            if (selectedRootTree != null) coil3.network.g.J(selectedRootTree) else emptyList()
        }
    // The links come straight from the tree's graph edges as from/to id pairs. These pairs are the
    // keys used by edgesByPair and the label offsets.
    val graphLinks: List<Pair<String, String>> =
        remember(selectedRootTree) {
            selectedRootTree?.graph?.edges?.map { link -> link.from to link.to } ?: emptyList()
        }
    val graphEdges: List<RootTreeRelation> =
        remember(selectedRootTree) {
            if (selectedRootTree != null) coil3.network.g.L(selectedRootTree) else emptyList()
        }
    val nodesById = remember(graphNodes) { graphNodes.associateBy { it.id } }
    // If two relations share a from/to pair, associateBy keeps the last one.
    val edgesByPair = remember(graphEdges) { graphEdges.associateBy { it.from to it.to } }
    val edgeIndexByPair =
        remember(graphEdges) {
            graphEdges.withIndex().associate { (index, edge) -> (edge.from to edge.to) to index }
        }
    // The centre is the first core node. If there is none, the passed key is used, for example
    // "dict" when the route had no root.
    val centerKey = graphNodes.firstOrNull { it.isCore }?.id ?: selectedRootKey
    val rootKey = selectedRootTree?.root ?: selectedRootKey

    // Keyed on openFullScreen and the shown root, so navigating with openFullScreen true opens the
    // overlay again.
    val showFullScreenState = remember(openFullScreen, selectedRootTree?.root, selectedRootKey) {
        mutableStateOf(openFullScreen)
    }
    var showFullScreen by showFullScreenState
    // Selection, drag offsets, the selected edge and the node spacing all reset whenever
    // the shown root changes; the inline map and the full-screen overlay share them.
    val selectedNodeKey = remember(selectedRootTree?.root, selectedRootKey) { mutableStateOf<String?>(null) }
    val nodeOffsets = remember(selectedRootTree?.root, selectedRootKey) { mutableStateOf(emptyMap<String, Offset>()) }
    val edgeLabelOffsets = remember(selectedRootTree?.root, selectedRootKey) {
        mutableStateOf(emptyMap<Pair<String, String>, Offset>())
    }
    val selectedEdge = remember(selectedRootTree?.root, selectedRootKey) { mutableStateOf<Pair<String, String>?>(null) }
    val spacingDelta = remember(selectedRootTree?.root, selectedRootKey) { mutableStateOf(0) }
    // Identifies the graph content so the viewer is rebuilt when the tree data changes.
    val graphKey =
        remember(selectedRootTree, selectedRootKey) {
            selectedRootTree?.let { tree ->
                "real:${tree.root}:${tree.contentVersion}:${tree.lastUpdated}:" +
                    "${tree.graph.nodes.size}:${tree.graph.edges.size}"
            } ?: "fallback:$selectedRootKey"
        }
    // Rebuilt only when the node or link lists change. Every node id is added before any edge.
    val pelsaza: Pelsaza =
        remember(graphNodes, graphLinks) {
            buildPelsaza {
                graphNodes.forEach { node -> nodes(node.id) }
                graphLinks.forEach { link -> edges(link) }
            }
        }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(colors.panelColor())
                .border(1.dp, colors.panelBorderColor().copy(alpha = 0.55f), RoundedCornerShape(24.dp))
                .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(
                    text = "全家族词根树",
                    color = colors.primaryTextColor(),
                    fontSize = TextSizeTitle,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(colors.chipColor())
                    .border(1.dp, colors.panelBorderColor().copy(alpha = 0.48f), RoundedCornerShape(999.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
            ) {
                // The chip counts nodes and links, not the relation list.
                Text(
                    text = "${graphNodes.size} 词 / ${graphLinks.size} 关系",
                    color = colors.secondaryTextColor(),
                    fontSize = TextSizeLabel,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Everything inside is recreated when graphKey changes, including both viewer states built
        // from pelsaza.
        key(graphKey) {
            // The map height grows with node count. For example, 20 nodes gives 840dp and 11 nodes
            // gives 620dp.
            val nodeCount = graphNodes.size
            val graphHeight =
                when {
                    nodeCount >= 24 -> 940.dp
                    nodeCount >= 18 -> 840.dp
                    nodeCount >= 12 -> 720.dp
                    else -> 620.dp
                }
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(graphHeight)
                    .clip(RoundedCornerShape(22.dp))
                    .background(colors.panelColor())
                    .border(1.dp, colors.panelBorderColor().copy(alpha = 0.55f), RoundedCornerShape(22.dp)),
            ) {
                // This overload returns a content lambda, which is invoked at once with the
                // BoxWithConstraints scope. A tapped node opens its wordId, or its node id when
                // there is no wordId.
                StyledPelsazaMapGraphContent(
                    pelsaza, centerKey, nodesById, edgesByPair, edgeIndexByPair, level, selectedNodeKey, selectedEdge,
                    nodeOffsets, edgeLabelOffsets, { id -> onOpenWord(nodesById[id]?.wordId?.toString() ?: id) }, graphEdges, spacingDelta,
                    showFullScreenState, onOpenRoot, rootKey,
                )(this)
            }
            if (showFullScreen) {
                // A status bar height under 40dp is replaced by 44dp. For example, 24dp gives a
                // top padding of 12 + 44 = 56dp, and 48dp gives 60dp.
                val statusBarInset = rememberStatusBarHeight()
                val topInset = if (statusBarInset < 40.dp) 44.dp else statusBarInset
                val dialogTopPadding = 12.dp + topInset
                // Dismissing by back press or an outside tap closes the overlay and reports the
                // root with full-screen set to false. This matters because showFullScreenState is
                // keyed on openFullScreen.
                Dialog(
                    onDismissRequest = {
                        showFullScreen = false
                        onOpenRoot(rootKey, level, false)
                    },
                    properties = DialogProperties(
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true,
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false,
                    ),
                ) {
                    StyledPelsazaMapGraphContent(
                        colors, nodesById, graphEdges, level, onLevelChange, pelsaza, centerKey, edgesByPair, edgeIndexByPair,
                        selectedNodeKey, selectedEdge, nodeOffsets, edgeLabelOffsets, {},
                        dialogTopPadding, spacingDelta, showFullScreenState, onOpenRoot, rootKey,
                    )
                }
            }
        }
    }
}

/**
 * Top bar with a back action and two actions: the filter toggle, whose label follows
 * filtersExpanded, and the root switcher.
 */
@Composable
fun RootTreeTopBar(
    onBack: () -> Unit,
    filtersExpanded: Boolean,
    onTraditionalFiltersClick: () -> Unit,
    onSwitchRoot: () -> Unit,
) {
    val barColors = MaterialTheme.colorScheme.topBarColors()
    // Both icons come from the resource factory by index and are cast to DrawableResource. The
    // cast fails at runtime if the factory returns another type.
    val filterIcon = painterResource(DrawableResourceFactory(11).invoke() as DrawableResource)
    val filterLabel = if (filtersExpanded) "收起筛选" else "筛选"
    val switchIcon = painterResource(DrawableResourceFactory(0).invoke() as DrawableResource)
    val actionLabel = "切换词根"

    AppCenteredActionTopBar(
        title = "词根树",
        onBack = onBack,
        backgroundColor = barColors.container,
        titleColor = barColors.content,
        tint = barColors.content,
        actions = listOf(
            AppTopBarAction(filterIcon, filterLabel, filterLabel, onTraditionalFiltersClick, barColors.content),
            AppTopBarAction(
                painter = switchIcon,
                tooltipText = actionLabel,
                contentDescription = actionLabel,
                onClick = onSwitchRoot,
                tint = barColors.content,
            ),
        ),
    )
}

/**
 * Trims the query; a blank query matches every tree. Otherwise matching is a case-insensitive
 * substring test on the root, the root meaning, or any node's word or meaning. For example, "
 * spect " matches a tree containing the word "inspect".
 */
private fun RootFamilyGraph.matchesRootQuery(rawQuery: String): Boolean {
    val query = rawQuery.trim()
    return query.isBlank() ||
        root.contains(query, ignoreCase = true) ||
        rootMeaning.contains(query, ignoreCase = true) ||
        graph.nodes.any { node ->
            node.word.contains(query, ignoreCase = true) ||
                node.meaning.contains(query, ignoreCase = true)
        }
}

/**
 * Keeps trees whose trimmed, lowercased root is in allowedKeys, so the keys must already be
 * lowercase. For example, "  Port " matches "port". An empty key set returns an empty list rather
 * than every tree.
 */
fun filterRootTreesByKeys(
    trees: List<RootFamilyGraph>,
    allowedKeys: Set<String>,
): List<RootFamilyGraph> {
    if (allowedKeys.isEmpty()) return emptyList()
    return trees.filter { tree -> allowedKeys.contains(tree.root.trim().lowercase()) }
}

/**
 * Returns the route root, or "dict" when it is blank, followed by the user's recent primary roots,
 * all trimmed and lowercased.
 */
suspend fun loadAllowedRootTreeKeys(
    userId: String,
    mainCharSetId: String,
    rootKey: String,
    progressRepository: ProgressRepository,
): Set<String> {
    // The linked set drops duplicates and keeps insertion order, so the route key always stays
    // first.
    val keys = linkedSetOf<String>()
    if (rootKey.isBlank()) {
        keys += "dict"
    } else {
        keys += rootKey.trim().lowercase()
    }
    // Without a user id or character set id, only the route key is returned and the repository is
    // never called.
    if (userId.isBlank() || mainCharSetId.isBlank()) return keys

    var offset = 0
    while (true) {
        // Reads pages of 50. For example, 120 roots arrive as 50, 50 and 20, and the short third
        // page ends the loop. With exactly 100 roots, a third call returns empty and ends it.
        val batch = progressRepository.getRecentPrimaryRootsPaged(userId, mainCharSetId, 50, offset)
        if (batch.isEmpty()) break
        // Blank entries are dropped after trimming, so whitespace-only roots never become keys.
        keys += batch.map { rawKey -> rawKey.trim().lowercase() }.filter { it.isNotBlank() }
        if (batch.size < 50) break
        offset += 50
    }
    return keys
}
