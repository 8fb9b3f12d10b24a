/*
 * Lays out the viewer as a clipped, full-size viewport box and wires pan, zoom and scroll input
 * into the shared scale and offset states. It then hands the graph to ViewerGraphContent for
 * drawing. After each layout the measured viewport size flows back to GraphController. The
 * viewport center and the content-bounds center are computed here and passed down as plain floats.
 */
package com.pelsaza.renderer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.calculateContentBounds
import com.dk.pelsaza.model.PelsazaEdge
import com.dk.pelsaza.model.PelsazaNode

@Composable
fun BoxWithConstraintsScope.ViewerBoxContent(
    pelsazaState: GraphController,
    density: Density,
    config: ViewerConfig,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>,
    viewerState: RendererState,
    scale: State<Float>,
    offset: State<Offset>,
    edgeRenderer: @Composable (edge: PelsazaEdge, sourceNode: PelsazaNode, targetNode: PelsazaNode) -> Unit,
    nodeRenderer: @Composable (node: PelsazaNode) -> Unit
) {
    val viewportWidthDp = maxWidth
    val viewportHeightDp = maxHeight

    val graph = pelsazaState.pelsaza

    // Keyed on graph.nodes, so the derived state is rebuilt when a different nodes value arrives.
    // Within one key, derivedStateOf recomputes only when snapshot state read during
    // calculateContentBounds changes.
    val contentBounds by remember(graph.nodes) {
        derivedStateOf { calculateContentBounds(graph) }
    }

    // The centers stay in dp. A 400.dp by 300.dp viewport gives a center of 200 by 150, and .value
    // later passes on the bare numbers 200f and 150f.
    val viewportCenterX = viewportWidthDp / 2
    val viewportCenterY = viewportHeightDp / 2

    // Midpoint of the content bounds: for example, minX 0 and maxX 600 give 300f.
    val contentCenterX = (contentBounds.minX + contentBounds.maxX) / 2f
    val contentCenterY = (contentBounds.minY + contentBounds.maxY) / 2f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .onGloballyPositioned { coordinates ->
                // Report the measured viewport size to the state
                pelsazaState.updateViewportSize(coordinates.size, density)
            }.pointerInput(Unit) {
                // Both pointerInput blocks are keyed on Unit, so their handlers keep running
                // across recompositions instead of restarting. Each block runs in its own
                // coroutine and sees the same pointer events.
                handleViewerGestures(config, pelsazaState, scaleState, offsetState)
            }.pointerInput(Unit) {
                handleViewerScroll(config, pelsazaState, scaleState, offsetState)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Provide viewer state to composables via composition local
        CompositionLocalProvider(LocalPelsazaContext provides viewerState) {
            ViewerGraphContent(scale, offset, graph, config, viewportCenterX.value, viewportCenterY.value, contentCenterX, contentCenterY, viewerState, edgeRenderer, nodeRenderer)
        }
    }
}
