/*
 * Draws a GraphController's graph with pan and zoom: the viewer keeps its own target scale and
 * offset, animates toward them, and lets gestures change them and report back to the controller.
 * Each node item places its content centred on its position and records its pixel size in a
 * RendererState. Once every node has a size, the sizes are turned into dp and passed on. Edge
 * items get both end nodes with animated positions in pixels.
 */
package com.pelsaza.renderer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.NodeDimensions
import com.dk.pelsaza.model.PelsazaEdge
import com.dk.pelsaza.model.PelsazaNode
import kotlin.math.roundToInt

/** Pan-and-zoom viewer of [state]'s graph: edges drawn by [edgeContent], nodes by [nodeContent]. */
@Composable
fun PelsazaViewer(
    state: GraphController,
    modifier: Modifier = Modifier,
    config: ViewerConfig = ViewerConfig(),
    nodeContent: @Composable (PelsazaNode) -> Unit,
    edgeContent: @Composable (PelsazaEdge, PelsazaNode, PelsazaNode) -> Unit,
) {
    val density = LocalDensity.current
    // Local targets, seeded from the controller once: gestures write them at once and the
    // animations below follow.
    val targetScale = remember { mutableFloatStateOf(state.scale) }
    val targetOffset = remember { mutableStateOf(state.offset) }
    // Re-runs whenever the controller's scale or offset changes, such as after zoomIn or
    // fitToContent, handing both targets to syncTargetScaleAndOffset.
    LaunchedEffect(state.scale, state.offset) { syncTargetScaleAndOffset(state, targetScale, targetOffset) }
    val scale = animateFloatAsState(targetScale.floatValue, config.scaleAnimationSpec)
    val offsetX = animateFloatAsState(targetOffset.value.x, config.offsetAnimationSpec)
    val offsetY = animateFloatAsState(targetOffset.value.y, config.offsetAnimationSpec)
    // Joins the two animated axes into one Offset, recomputed only when either animated value
    // changes.
    val offset = remember { derivedStateOf { Offset(offsetX.value, offsetY.value) } }
    val registry = remember { RendererState() }
    val measuredOnce = remember { mutableStateOf(false) }
    LaunchedEffect(state.graph.nodes.keys) { pruneAnchorRegistry(state, registry) }
    // Keyed on how many sizes are recorded and on the node ids, so it runs as items report their
    // first sizes or the nodes change; a new size for an already recorded node doesn't re-run it.
    LaunchedEffect(registry.stateMap.size, state.graph.nodes.keys) {
        val sizes = state.graph.nodes.keys.mapNotNull { id -> (registry.stateMap[id] as? IntSize)?.let { id to it } }
        // Waits until every node has a size: with 3 nodes and 2 recorded, nothing is sent.
        if (sizes.size == state.graph.nodes.size) {
            // px to dp through the density: 150 px at density 2 is 75 dp.
            val measured = sizes.associate { (id, size) -> id to with(density) { NodeDimensions(size.width.toDp(), size.height.toDp()) } }
            syncMeasuredDimensions(config, state, measured, measuredOnce)
        }
    }
    BoxWithConstraints(modifier) {
        ViewerBoxContent(state, density, config, targetScale, targetOffset, registry, scale, offset, edgeContent, nodeContent)
    }
}

internal suspend fun PointerInputScope.handleViewerGestures(
    config: ViewerConfig,
    state: GraphController,
    scaleState: MutableFloatState,
    offsetState: MutableState<Offset>,
) {
    // Zoom multiplies and is kept within the configured range; the pan is added unscaled.
    detectTransformGestures { _, pan, zoom, _ ->
        scaleState.floatValue = (scaleState.floatValue * zoom).coerceIn(config.minScale, config.maxScale)
        offsetState.value = offsetState.value + pan
        // The controller gets the clamped scale and the summed offset after each gesture event.
        state.onTransform(scaleState.floatValue, offsetState.value)
    }
}

/** Screen position (dp, viewport-local) of a graph position. */
private fun toViewport(position: Offset, vcx: Float, vcy: Float, ccx: Float, ccy: Float) =
    Offset(position.x - ccx + vcx, position.y - ccy + vcy)

/** Places one node, centred on its position, and records its measured size in the registry. */
@Composable
fun PelsazaNodeItem(
    node: PelsazaNode,
    viewportCenterX: Float,
    viewportCenterY: Float,
    contentCenterX: Float,
    contentCenterY: Float,
    animationSpec: AnimationSpec<Float>,
    nodeRenderer: @Composable (node: PelsazaNode) -> Unit,
) {
    // May be null; then the size stays zero and nothing is recorded.
    val registry = LocalPelsazaContext.current
    // Shifts the graph so its content centre lands on the viewport centre, in dp.
    val at = toViewport(node.position, viewportCenterX, viewportCenterY, contentCenterX, contentCenterY)
    val x = animateFloatAsState(at.x, animationSpec)
    val y = animateFloatAsState(at.y, animationSpec)
    // Zero until the first onSizeChanged, so on the first frame the node's top-left corner, not
    // its centre, sits at its position.
    val size = registry?.stateMap?.get(node.id) as? IntSize ?: IntSize.Zero
    Box(
        Modifier
            .offset {
                // dp to px, then back by half the size to centre: x 100 dp at density 2 with an 80
                // px wide node gives 160 px; read in the placement lambda, so animation frames
                // move the node without recomposing it.
                IntOffset((x.value * density - size.width / 2f).roundToInt(), (y.value * density - size.height / 2f).roundToInt())
            }
            .onSizeChanged { registry?.stateMap?.put(node.id, it) }
    ) {
        nodeRenderer(node)
    }
}

/** Draws one edge over the whole viewport; the renderer gets both nodes at their viewport positions in px. */
@Composable
fun PelsazaEdgeItem(
    edge: PelsazaEdge,
    from: PelsazaNode,
    to: PelsazaNode,
    viewportCenterX: Float,
    viewportCenterY: Float,
    contentCenterX: Float,
    contentCenterY: Float,
    registry: RendererState,
    animationSpec: AnimationSpec<Float>,
    edgeRenderer: @Composable (edge: PelsazaEdge, sourceNode: PelsazaNode, targetNode: PelsazaNode) -> Unit,
) {
    val density = LocalDensity.current.density
    val a = toViewport(from.position, viewportCenterX, viewportCenterY, contentCenterX, contentCenterY)
    val b = toViewport(to.position, viewportCenterX, viewportCenterY, contentCenterX, contentCenterY)
    // Endpoints are turned into px before animating, so edge renderers get pixel positions while
    // node items work in dp.
    val ax = animateFloatAsState(a.x * density, animationSpec)
    val ay = animateFloatAsState(a.y * density, animationSpec)
    val bx = animateFloatAsState(b.x * density, animationSpec)
    val by = animateFloatAsState(b.y * density, animationSpec)
    // Fills the viewport so the renderer can draw anywhere between the two ends.
    Box(Modifier.fillMaxSize()) {
        // The node copies differ from the originals only in position, now in animated px.
        edgeRenderer(edge, from.copy(position = Offset(ax.value, ay.value)), to.copy(position = Offset(bx.value, by.value)))
    }
}
