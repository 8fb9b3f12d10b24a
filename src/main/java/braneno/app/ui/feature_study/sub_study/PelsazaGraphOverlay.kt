package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import resources.ExtraIconResources
import resources.IconResources
import theme.ColorSchemes
import braneno.catalog.app.data.local.db.DbHelpersKt

/**
 * Draws the graph and a floating control bar inside the caller's box. All mutable state is owned
 * by the caller and is only read or handed to callbacks here.
 */
@Composable
internal fun BoxWithConstraintsScope.PelsazaGraphOverlay(
    pelsaza: Pelsaza,
    rootId: String,
    nodes: Map<String, TreeNode>,
    edges: Map<String, GraphEdge>,
    edgeStyles: Map<String, StudyEdgeKind?>,
    selectedNodeId: Int?,
    searchQuery: MutableState<String>,
    layoutBounds: MutableState<Pair<String, String>?>,
    nodeDragOffsets: MutableState<Map<String, DpOffset>>,
    collapsedNodes: MutableState<Map<String, Boolean>>,
    onNodeSelect: (String?) -> Unit,
    topInset: Dp,
    colorScheme: ColorScheme,
    nodeSpacingDelta: MutableState<Int>,
    fullscreen: MutableState<Boolean>,
    onExitFullscreen: (String, Int?, Boolean) -> Unit,
    routeTitle: String,
) {
    // The layout is rebuilt from the current spacing delta and drag offsets on each recomposition,
    // so changing either state moves the nodes.
    val spacingZoom = TreeLayoutHelper.zoomFactor(nodeSpacingDelta.value)
    @Suppress("UNCHECKED_CAST")
    val layout = LayoutConfig.Custom(
        GraphLayoutLambda(rootId, spacingZoom, nodeDragOffsets.value, 1) as (Pelsaza, LayoutConfig) -> Pelsaza,
    )
    // The controller is created from the layout just built, and the zoom and centre buttons below
    // act on it.
    val graphController = com.dk.pelsaza.rememberPelsazaViewerState(pelsaza, layout)
    // Each callback is remembered on the states it captures, so the same instance is kept until
    // one of those states is replaced.
    val searchCallback = remember(searchQuery, layoutBounds) { StateSetterCallback(searchQuery, layoutBounds, 1) }
    val dragHandler = remember(searchQuery, layoutBounds, nodeDragOffsets) {
        GraphDragHandler(searchQuery, layoutBounds, nodeDragOffsets, 0)
    }
    // Same handler type as the drag handler, but with the first two states swapped and mode 1, so
    // it writes to the collapsed map instead of the drag offsets.
    val collapsedNodesHandler = remember(layoutBounds, searchQuery, collapsedNodes) {
        GraphDragHandler(layoutBounds, searchQuery, collapsedNodes, 1)
    }
    val collapseCallback = remember(layoutBounds, searchQuery) { StateSetterCallback(layoutBounds, searchQuery, 2) }
    RootTreeDemoComponents.pelsazaViewerContent(
        graphController,
        nodes,
        edges,
        edgeStyles,
        rootId,
        selectedNodeId,
        searchQuery.value,
        searchCallback,
        dragHandler,
        collapsedNodes.value,
        collapsedNodesHandler,
        onNodeSelect,
        layoutBounds.value,
        collapseCallback,
        4.2f,
        Modifier.fillMaxSize(),
    )
    // Control bar drawn above the graph.
    Row(
        modifier = DbHelpersKt.roundedBorder(
            999f,
            DbHelpersKt.roundedClip(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 12.dp, top = topInset, end = 12.dp),
                999f,
            ).background(ColorSchemes.panelSurface(colorScheme).copy(alpha = 0.96f)),
            1.dp,
            ColorSchemes.panelOutline(colorScheme).copy(alpha = 0.66f),
        )
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .zIndex(90f),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The zoom and centre buttons share one action type and differ only by mode: 2 and 3 for
        // the two zoom buttons, 4 for centre.
        RootTreeTones.ToolbarButton(
            icon = IconResources.minusIcon.value,
            label = "缩小",
            onClick = remember(graphController) { PelsazaCallbackAction(graphController, 2) },
        )
        RootTreeTones.ToolbarButton(
            icon = IconResources.plusIcon.value,
            label = "放大",
            onClick = remember(graphController) { PelsazaCallbackAction(graphController, 3) },
        )
        RootTreeTones.ToolbarButton(
            icon = ExtraIconResources.centerIcon.value,
            label = "视图居中",
            onClick = remember(graphController) { PelsazaCallbackAction(graphController, 4) },
        )
        // The label shows a signed delta. For example, 2 reads "+2", -1 reads "-1", and 0 reads
        // "默认".
        val compactDelta = nodeSpacingDelta.value
        RootTreeTones.ToolbarButton(
            icon = IconResources.minusIcon.value,
            label = "节点紧凑 ${if (compactDelta > 0) "+$compactDelta" else if (compactDelta < 0) compactDelta.toString() else "默认"}",
            accent = ColorSchemes.compactAccent(colorScheme),
            onClick = remember(nodeSpacingDelta) {
                // Mode 14 here and 15 on the relaxed button act on the same delta state, so both
                // labels always show the same number.
                androidx.compose.foundation.text.contextmenu.provider.c(14, nodeSpacingDelta)
            },
        )
        val spreadIcon = IconResources.spreadIcon()
        val relaxedDelta = nodeSpacingDelta.value
        RootTreeTones.ToolbarButton(
            icon = spreadIcon,
            label = "节点宽松 ${if (relaxedDelta > 0) "+$relaxedDelta" else if (relaxedDelta < 0) relaxedDelta.toString() else "默认"}",
            accent = ColorSchemes.relaxedAccent(colorScheme),
            onClick = remember(nodeSpacingDelta) {
                androidx.compose.foundation.text.contextmenu.provider.c(15, nodeSpacingDelta)
            },
        )
        // Reset acts on spacing, drag offsets, collapsed nodes and the controller together, so it
        // needs all four as remember keys.
        RootTreeTones.ToolbarButton(
            icon = IconResources.resetIcon.value,
            label = "间距复位",
            onClick = remember(nodeSpacingDelta, nodeDragOffsets, collapsedNodes, graphController) {
                androidx.compose.material3.internal.i_2(graphController, nodeSpacingDelta, nodeDragOffsets, collapsedNodes)
            },
        )
        val exitIcon = IconResources.exitFullscreenIcon()
        RootTreeTones.ToolbarButton(
            icon = exitIcon,
            label = "退出全屏",
            onClick = remember(fullscreen, onExitFullscreen, routeTitle, selectedNodeId) {
                SetFlagAndInvoke(onExitFullscreen, routeTitle, selectedNodeId, fullscreen, 1)
            },
        )
    }
}
