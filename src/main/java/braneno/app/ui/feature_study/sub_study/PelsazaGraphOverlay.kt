/*
 * Draws the full-screen root-tree graph with a floating control bar on top of it. The shared
 * MutableState holders are read during composition to build the layout and to pass current values
 * to the viewer. The remembered callback objects get the holders themselves, so they can write
 * back into them. The bar's buttons zoom and centre through the viewer controller, change the
 * spacing delta that feeds the layout zoom, reset everything, or leave full screen.
 */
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import resources.ExtraIconResources
import resources.IconResources
import theme.ColorSchemes
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.roundedBorder
import braneno.fu.app.ui.feature_study.sub_study.RootTreeMapIconButton
import braneno.fu.app.ui.feature_study.sub_study.RootTreePelsazaViewerContent

/**
 * The casts below widen MutableState type arguments. Generics are erased, so nothing checks them
 * at runtime, and a mismatched value type would only show up where the value is read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BoxWithConstraintsScope.PelsazaGraphOverlay(
    pelsaza: Pelsaza,
    rootId: String,
    nodes: Map<String, RootTreeMapNode>,
    edges: Map<Pair<String, String>, RootTreeRelation>,
    edgeStyles: Map<Pair<String, String>, Int>,
    selectedNodeId: Int?,
    searchQuery: MutableState<String?>,
    layoutBounds: MutableState<Pair<String, String>?>,
    nodeDragOffsets: MutableState<Map<String, Offset>>,
    collapsedNodes: MutableState<Map<Pair<String, String>, Offset>>,
    onNodeSelect: (String) -> Unit,
    topInset: Dp,
    colorScheme: ColorScheme,
    nodeSpacingDelta: MutableState<Int>,
    fullscreen: MutableState<Boolean>,
    onExitFullscreen: (String, Int?, Boolean) -> Unit,
    routeTitle: String,
) {
    // Reading nodeSpacingDelta.value here ties this composable to it, so each spacing change
    // recomposes it and rebuilds the layout with the new zoom.
    val spacingZoom = TreeLayoutHelper.zoomFactor(nodeSpacingDelta.value)
    // A new custom layout is made on each composition from the current drag offsets, and the cast
    // gives it the function type that LayoutConfig.Custom takes.
    val layout = LayoutConfig.Custom(
        GraphLayoutLambda(rootId, spacingZoom, nodeDragOffsets.value, 1) as (Pelsaza, LayoutConfig) -> Pelsaza,
    )
    // The viewer content below shares this controller with the bar's zoom, centre and reset
    // buttons.
    val graphController = com.dk.pelsaza.rememberPelsazaViewerState(pelsaza, layout)
    // The key is the state holders, not their values, so the callback is rebuilt only when a
    // different holder is passed in; otherwise it sees later values through the same holder.
    val searchCallback = remember(searchQuery, layoutBounds) { StateSetterCallback(searchQuery as MutableState<Any?>, layoutBounds as MutableState<String?>, 1) }
    val dragHandler = remember(searchQuery, layoutBounds, nodeDragOffsets) {
        GraphDragHandler(searchQuery as MutableState<Any?>, layoutBounds as MutableState<String?>, nodeDragOffsets as MutableState<Map<Any, Offset>>, 0)
    }
    // This uses the same class as dragHandler but works over collapsedNodes, and it takes the two
    // string states in the other order.
    val collapsedNodesHandler = remember(layoutBounds, searchQuery, collapsedNodes) {
        GraphDragHandler(layoutBounds as MutableState<Any?>, searchQuery, collapsedNodes as MutableState<Map<Any, Offset>>, 1)
    }
    val collapseCallback = remember(layoutBounds, searchQuery) { StateSetterCallback(layoutBounds as MutableState<Any?>, searchQuery, 2) }
    // The viewer gets plain snapshots of searchQuery, collapsedNodes and layoutBounds, while the
    // callbacks keep the holders. Changes made through the callbacks come back here as new values
    // on recomposition.
    RootTreePelsazaViewerContent(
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
        isExpanded = true,
    )
    // Control bar drawn above the graph.
    Row(
        modifier = roundedBorder(
            999f,
            clipRoundedCornersWith(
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
        // Remembering per controller keeps each button's target the same across recompositions.
        val zoomOut = remember(graphController) { PelsazaCallbackAction(graphController, 2) }
        RootTreeMapIconButton(icon = IconResources.minusIcon.value, tooltip = "缩小") { zoomOut() }
        val zoomIn = remember(graphController) { PelsazaCallbackAction(graphController, 3) }
        RootTreeMapIconButton(icon = IconResources.plusIcon.value, tooltip = "放大") { zoomIn() }
        val centre = remember(graphController) { PelsazaCallbackAction(graphController, 4) }
        RootTreeMapIconButton(icon = ExtraIconResources.centerIcon.value, tooltip = "视图居中") { centre() }
        // The label shows a signed delta. For example, 2 reads "+2", -1 reads "-1", and 0 reads
        // "默认". Both spacing buttons act on the same delta, kept within zoomFactor's -3..4.
        val compactDelta = nodeSpacingDelta.value
        // For example, at -3 a press gives -4, which is coerced back to -3. The relaxed button
        // likewise turns 4 + 1 back into 4.
        RootTreeMapIconButton(
            icon = IconResources.minusIcon.value,
            tooltip = "节点紧凑 ${if (compactDelta > 0) "+$compactDelta" else if (compactDelta < 0) compactDelta.toString() else "默认"}",
            tint = ColorSchemes.compactAccent(colorScheme),
        ) { nodeSpacingDelta.value = (nodeSpacingDelta.value - 1).coerceIn(-3, 4) }
        val relaxedDelta = nodeSpacingDelta.value
        RootTreeMapIconButton(
            icon = IconResources.spreadIcon(),
            tooltip = "节点宽松 ${if (relaxedDelta > 0) "+$relaxedDelta" else if (relaxedDelta < 0) relaxedDelta.toString() else "默认"}",
            tint = ColorSchemes.relaxedAccent(colorScheme),
        ) { nodeSpacingDelta.value = (nodeSpacingDelta.value + 1).coerceIn(-3, 4) }
        // Reset acts on spacing, drag offsets, dragged labels and the controller together.
        RootTreeMapIconButton(icon = IconResources.resetIcon.value, tooltip = "间距复位") {
            // Each write is a state change, so the next recomposition rebuilds the layout with
            // default spacing and no offsets, and the viewer gets an empty collapsedNodes map.
            nodeSpacingDelta.value = 0
            nodeDragOffsets.value = emptyMap()
            collapsedNodes.value = emptyMap()
            graphController.fitToContent()
        }
        // routeTitle and selectedNodeId are keys, so the remembered action is rebuilt with their
        // current values and does not keep those from an earlier composition.
        val exitFullscreen = remember(fullscreen, onExitFullscreen, routeTitle, selectedNodeId) {
            SetFlagAndInvoke(onExitFullscreen, routeTitle, selectedNodeId, fullscreen, 1)
        }
        RootTreeMapIconButton(icon = IconResources.exitFullscreenIcon(), tooltip = "退出全屏") { exitFullscreen() }
    }
}
