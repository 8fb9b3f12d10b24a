package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import com.dk.pelsaza.rememberPelsazaViewerState
import theme.ColorSchemes

class StyledPelsazaMapGraphContent(
    val pelsaza: Pelsaza,
    val rootId: String,
    val nodes: Map<String, RootTreeMapNode>,
    val edges: Map<Pair<String, String>, RootTreeEdge>,
    val layoutParams: Map<NodeLevel, RootTreeDemoToolbar>,
    val selectedDepth: Int?,
    val selectedNodeId: MutableState<String?>,
    val selectedEdge: MutableState<Pair<String, String>?>,
    val nodeDragOffsets: MutableState<Map<String, Offset>>,
    val viewOffsets: MutableState<Map<String, Offset>>,
    val onNodeClick: (String) -> Unit,
    val allItems: List<RootTreeRelation>,
    val zoomScale: MutableState<Int>,
    val fullScreen: MutableState<Boolean>,
    val onFullScreenToggle: (String, Int?, Boolean) -> Unit,
    val title: String,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val display = RootTreeDemoComponents.TreeLayoutHelper.zoomFactor(zoomScale.value)
        // The layout reads nodeDragOffsets.value and the zoom factor, so a drag or zoom change
        // rebuilds the controller with the new positions.
        val graphController = rememberPelsazaViewerState(
            pelsaza,
            LayoutConfig.Custom(
                layoutLambda(rootId, display, nodeDragOffsets.value)
            )
        )
        val selected = selectedNodeId.value
        val selectedLine = selectedEdge.value
        val offsets = viewOffsets.value
        // Node and edge selection never stay set together: choosing one always clears the other.
        val onNodeSelect: (String) -> Unit = { id ->
            selectedNodeId.value = id
            selectedEdge.value = null
        }
        // Dragging a node also selects it and clears any edge selection. The delta is added to
        // that node's stored offset, starting from Offset.Zero, so a drag of (5,0) then (3,2)
        // leaves (8,2).
        val onNodeDrag: (String, Offset) -> Unit = { id, delta ->
            selectedNodeId.value = id
            selectedEdge.value = null
            val current = nodeDragOffsets.value
            nodeDragOffsets.value = current + (id to ((current[id] ?: Offset.Zero) + delta))
        }
        // Panning clears both node and edge selection. Offsets add up per key the same way node
        // drags do.
        val onPanState: (String, Offset) -> Unit = { key, delta ->
            selectedEdge.value = null
            selectedNodeId.value = null
            val current = viewOffsets.value
            viewOffsets.value = current + (key to ((current[key] ?: Offset.Zero) + delta))
        }
        val onEdgeSelect: (Pair<String, String>?) -> Unit = { edge ->
            selectedEdge.value = edge
            selectedNodeId.value = null
        }
        RootTreeDemoComponents.pelsazaViewerContent(
            graphController,
            nodes,
            edges,
            layoutParams,
            rootId,
            selectedDepth,
            selected,
            onNodeSelect,
            onNodeDrag,
            offsets,
            onPanState,
            onNodeClick,
            selectedLine,
            onEdgeSelect,
            3.4f,
            enabled = true
        )

        // The controls are drawn after the viewer, with zIndex 80, so they sit above the graph in
        // the top-right corner.
        scope.apply {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp)
                    .zIndex(80f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                ItemPanel.ControlButton("-") {
                    graphController.zoomOut()
                }
                ItemPanel.ControlButton("+") {
                    graphController.zoomIn()
                }
                ItemPanel.ControlButton("重置") {
                    // Both offset maps are cleared before fitToContent, so the fit measures the
                    // layout without any dragged or panned positions.
                    nodeDragOffsets.value = emptyMap()
                    viewOffsets.value = emptyMap()
                    graphController.fitToContent()
                }
                ItemPanel.ControlButton("全屏") {
                    onFullScreenToggle(title, selectedDepth, fullScreen.value)
                }
            }
        }

        // This reads selectedNodeId again rather than the earlier snapshot. The items are
        // relations where the node is either end; with no selection, nodes[null] gives null.
        val displayedNodeId = selectedNodeId.value
        ItemPanel.NodeDetailPanel(
            nodeId = displayedNodeId,
            node = nodes[displayedNodeId],
            items = allItems.filter { it.from == displayedNodeId || it.to == displayedNodeId },
            modifier = with(scope) { Modifier.align(Alignment.BottomStart).padding(10.dp) }
        )
    }
}

/**
 * Full-screen graph view with the selection panel pinned bottom-left and the level control
 * bottom-right, both drawn over the graph.
 */
@Composable
internal fun StyledPelsazaMapGraphContent(
    colorScheme: ColorScheme,
    entriesByKey: Map<String, RootTreeNode>,
    items: List<RootTreeLink>,
    count: Int?,
    onChange: (Int?) -> Unit,
    pelsaza: Pelsaza,
    title: String,
    nodeStyles: Map<String, Any?>,
    edgeStyles: Map<String, Any?>,
    selectedKey: MutableState<String>,
    expanded: MutableState<Boolean>,
    hovered: MutableState<String?>,
    focused: MutableState<String?>,
    onSelect: (String) -> Unit,
    scale: Float,
    dragOffset: MutableState<Offset>,
    zoom: MutableState<Float>,
    content: @Composable (String) -> Unit,
    subtitle: String
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorSchemes.graphBackground(colorScheme)),
        contentAlignment = Alignment.TopStart
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            propagateMinConstraints = false
        ) {
            // The count is passed as the level spacing override, so null leaves spacing to the
            // overlay.
            PelsazaGraphOverlay(
                pelsaza = pelsaza,
                title = title,
                entries = entriesByKey,
                nodeStyles = nodeStyles,
                edgeStyles = edgeStyles,
                levelSpacingOverride = count,
                selectedKey = selectedKey,
                expanded = expanded,
                hoveredNode = hovered,
                hoveredEdge = focused,
                onNodeSelected = onSelect,
                scaleFactor = scale,
                colorScheme = colorScheme,
                dragOffset = dragOffset,
                zoom = zoom,
                nodeContent = content,
                overlayText = subtitle
            )
        }
        // Read from the shared state on each recomposition, so the bottom panel follows whatever
        // node the overlay last selected.
        val key = selectedKey.value
        val selectedEntry = entriesByKey[key]
        // Links touching the selected key at either end; a self-link appears once, and an unknown
        // key gives an empty list with a null entry.
        val relations = items.filter { it.from == key || it.to == key }
        RootTreeTones.SelectionInfo(
            selectedKey.value,
            selectedEntry,
            relations,
            Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(12.dp)
        )
        // Keyed on onChange, so the lambda is rebuilt only when the callback itself changes.
        val onCountChange = remember(onChange) { { value: Int? -> onChange(value) } }
        RootTreeTones.LevelControl(
            count,
            onCountChange,
            Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(12.dp)
        )
    }
}
