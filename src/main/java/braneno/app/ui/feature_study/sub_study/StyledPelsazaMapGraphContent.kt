/*
 * Draws an interactive graph map for a Pelsaza graph, with shared selection and offset state. The
 * class builds a viewer state whose custom layout uses the root, a zoom factor and the per-node
 * drag offsets. It turns node taps, drags, pans and edge taps into writes on MutableState holders
 * it shares with its creator. It then overlays zoom, reset and fullscreen buttons and a panel for
 * the selected node. The top-level function fills the screen with a themed background and hands
 * the graph to PelsazaGraphOverlay. It also adds the selected-node panel and a level selector, and
 * each write to the shared state shows up on the next recomposition.
 */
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
import braneno.fu.app.ui.feature_study.sub_study.RootTreeFullscreenLevelSelector
import braneno.fu.app.ui.feature_study.sub_study.RootTreeMapButton
import braneno.fu.app.ui.feature_study.sub_study.RootTreePelsazaViewerContent
import braneno.fu.app.ui.feature_study.sub_study.RootTreeSelectedNodePanel
import androidx.compose.ui.unit.Dp

/**
 * The MutableState fields are owned by the caller, so every selection, drag or pan written here is
 * visible to everything else holding the same state objects.
 */
class StyledPelsazaMapGraphContent(
    val pelsaza: Pelsaza,
    val rootId: String,
    val nodes: Map<String, RootTreeMapNode>,
    val edges: Map<Pair<String, String>, RootTreeRelation>,
    val layoutParams: Map<Pair<String, String>, Int>,
    val selectedDepth: Int?,
    val selectedNodeId: MutableState<String?>,
    val selectedEdge: MutableState<Pair<String, String>?>,
    val nodeDragOffsets: MutableState<Map<String, Offset>>,
    val viewOffsets: MutableState<Map<Pair<String, String>, Offset>>,
    val onNodeClick: (String) -> Unit,
    val allItems: List<RootTreeRelation>,
    val zoomScale: MutableState<Int>,
    val fullScreen: MutableState<Boolean>,
    val onFullScreenToggle: (String, Int?, Boolean) -> Unit,
    val title: String,
) {
    /**
     * Takes a BoxWithConstraintsScope because align, used for the button row and the panel, is
     * only available inside a box scope.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // zoomScale holds an integer level, and it is converted here into the factor the layout
        // lambda receives.
        val display = TreeLayoutHelper.zoomFactor(zoomScale.value)
        // A new GraphLayoutLambda is built on every recomposition from the current zoom factor and
        // drag offsets, so zooming or dragging changes the layout input.
        val graphController = rememberPelsazaViewerState(
            pelsaza,
            @Suppress("UNCHECKED_CAST")
            LayoutConfig.Custom(
                GraphLayoutLambda(rootId, display, nodeDragOffsets.value, 0) as (Pelsaza, LayoutConfig) -> Pelsaza
            )
        )
        // These are snapshots for this composition only; the callbacks below read .value again
        // when fired, so they act on the latest state rather than these captured values.
        val selected = selectedNodeId.value
        val selectedLine = selectedEdge.value
        val offsets = viewOffsets.value
        // Node and edge selection never stay set together: choosing one always clears the other.
        // A click on the node already selected opens it instead (WordDetailDismissLambda mode 1).
        val onNodeSelect: (String) -> Unit = { id ->
            if (id == selectedNodeId.value) {
                onNodeClick(id)
            } else {
                selectedNodeId.value = id
                selectedEdge.value = null
            }
        }
        // Drags accumulate per node: an existing offset of (10, 5) plus a delta of (2, -1) stores
        // (12, 4). Assigning a new map instance is what makes the state register the change.
        val onNodeDrag: (String, Offset) -> Unit = { id, delta ->
            selectedNodeId.value = id
            selectedEdge.value = null
            val current = nodeDragOffsets.value
            nodeDragOffsets.value = current + (id to ((current[id] ?: Offset.Zero) + delta))
        }
        // Pan offsets accumulate per key pair in the same way as drags, and any pan clears both
        // selections.
        val onPanState: (Pair<String, String>, Offset) -> Unit = { key, delta ->
            selectedEdge.value = null
            selectedNodeId.value = null
            val current = viewOffsets.value
            viewOffsets.value = current + (key to ((current[key] ?: Offset.Zero) + delta))
        }
        // Passing null clears the edge selection as well, leaving nothing selected.
        val onEdgeSelect: (Pair<String, String>?) -> Unit = { edge ->
            selectedEdge.value = edge
            selectedNodeId.value = null
        }
        // Receives the snapshot values read above together with the callbacks; the empty lambda
        // makes that callback do nothing here.
        RootTreePelsazaViewerContent(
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
            {},
            selectedLine,
            onEdgeSelect,
            3.4f,
            isExpanded = true
        )

        scope.apply {
            // zIndex 80 keeps the buttons drawn above the graph, which shares the same box.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp)
                    .zIndex(80f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                RootTreeMapButton("-") {
                    graphController.zoomOut()
                }
                RootTreeMapButton("+") {
                    graphController.zoomIn()
                }
                // Reset empties both offset maps, so nodes return to their layout positions and
                // every pan key restarts from zero, and then it fits the view to the content.
                RootTreeMapButton("重置") {
                    nodeDragOffsets.value = emptyMap()
                    viewOffsets.value = emptyMap()
                    graphController.fitToContent()
                }
                // Sets the flag and opens the route full screen (SetFlagAndInvoke mode 0 passes true).
                RootTreeMapButton("全屏") {
                    SetFlagAndInvoke(onFullScreenToggle, title, selectedDepth, fullScreen, 0).invoke()
                }
            }
        }

        // With no node selected, the early return skips the panel; this reads the state again
        // rather than the earlier snapshot.
        val displayedNodeId = selectedNodeId.value ?: return
        RootTreeSelectedNodePanel(
            nodeId = displayedNodeId,
            node = nodes[displayedNodeId],
            relations = ArrayList(allItems.filter { it.from == displayedNodeId || it.to == displayedNodeId }),
            modifier = with(scope) { Modifier.align(Alignment.BottomStart).padding(10.dp) }
        )
    }
}

/**
 * Builds the fullscreen variant: a background box holding the graph overlay, a selected-node panel
 * in the bottom-left corner and a level selector in the bottom-right corner.
 */
@Composable
internal fun StyledPelsazaMapGraphContent(
    colorScheme: ColorScheme,
    entriesByKey: Map<String, RootTreeMapNode>,
    items: List<RootTreeRelation>,
    count: Int?,
    onChange: (Int?) -> Unit,
    pelsaza: Pelsaza,
    title: String,
    nodeStyles: Map<Pair<String, String>, RootTreeRelation>,
    edgeStyles: Map<Pair<String, String>, Int>,
    selectedKey: MutableState<String?>,
    expanded: MutableState<Pair<String, String>?>,
    hovered: MutableState<Map<String, Offset>>,
    focused: MutableState<Map<Pair<String, String>, Offset>>,
    onSelect: (String) -> Unit,
    scale: Dp,
    dragOffset: MutableState<Int>,
    zoom: MutableState<Boolean>,
    content: (String, Int?, Boolean) -> Unit,
    subtitle: String
) {
    // Box children are drawn in order, so the panel and the selector sit above the graph.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorSchemes.graphBackground(colorScheme)),
        contentAlignment = Alignment.TopStart
    ) {
        // With propagateMinConstraints false, the overlay gets zero minimum constraints instead of
        // inheriting the box's minimums.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            propagateMinConstraints = false
        ) {
            // The count is the selected level, handed on to the exit-fullscreen route.
            PelsazaGraphOverlay(
                pelsaza, title, entriesByKey, nodeStyles, edgeStyles, count, selectedKey, expanded, hovered, focused,
                onSelect, scale, colorScheme, dragOffset, zoom, content, subtitle
            )
        }
        val key = selectedKey.value
        val selectedEntry = entriesByKey[key]
        val relations = items.filter { it.from == key || it.to == key }
        // The panel is guarded by an if rather than an early return, so the level selector below
        // still appears when nothing is selected.
        if (key != null) RootTreeSelectedNodePanel(
            key,
            selectedEntry,
            ArrayList(relations),
            Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(12.dp)
        )
        // remember keyed on onChange keeps one wrapper instance while onChange stays the same, so
        // the selector is not handed a new callback on every recomposition.
        val onCountChange = remember(onChange) { { value: Int? -> onChange(value) } }
        RootTreeFullscreenLevelSelector(
            count,
            onCountChange,
            Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(12.dp)
        )
    }
}
