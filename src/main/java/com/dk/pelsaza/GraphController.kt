/*
 * Holds a graph viewer's state in Compose state: the graph as given, the laid-out graph that is
 * shown, the zoom scale, the pan offset and the viewport size. A new graph or viewport goes
 * through relayout, which lays out the given graph for the viewport in dp and carries over node
 * sizes already measured. A viewport change then also refits the zoom. The renderer reports
 * measured sizes through onMeasured and gestures through onTransform.
 */
package com.dk.pelsaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.dk.pelsaza.model.NodeConstantsKt
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import com.dk.pelsaza.model.layout.layout
import com.dk.pelsaza.util.Bounds
import kotlin.math.min

/**
 * The viewer's state: the laid-out graph, the zoom and pan, and the viewport they refer to
 * (positions and viewport in dp).
 */
@Stable
class GraphController(initialPelsaza: Pelsaza, private var layoutConfig: LayoutConfig) {
    /**
     * The graph as last passed in; every relayout starts from it, so positions in pelsaza are
     * never fed back into layout.
     */
    private val source = mutableStateOf(initialPelsaza)
    var pelsaza: Pelsaza by mutableStateOf(initialPelsaza)
        private set
    val graph: Pelsaza get() = pelsaza

    private val scaleState = mutableFloatStateOf(1f)
    val scale: Float get() = scaleState.floatValue
    var offset: Offset by mutableStateOf(Offset.Zero)
        private set
    var viewportSize: IntSize by mutableStateOf(IntSize.Zero)
        private set
    private var viewportDp = Offset.Zero

    fun updatePelsaza(newPelsaza: Pelsaza, newLayoutConfig: LayoutConfig = layoutConfig) {
        source.value = newPelsaza
        layoutConfig = newLayoutConfig
        relayout()
    }

    fun updateViewportSize(size: IntSize, density: Density) {
        // A repeated size is ignored, so an unchanged viewport neither lays out again nor resets a
        // zoom the user has set.
        if (size == viewportSize) return
        viewportSize = size
        // For example, 1080 x 1920 px at density 2.7 gives 400 x about 711 dp.
        viewportDp = Offset(size.width / density.density, size.height / density.density)
        relayout()
        fitToContent()
    }

    fun onMeasured(measured: Pelsaza) {
        pelsaza = measured
    }

    fun onTransform(newScale: Float, newOffset: Offset) {
        scaleState.floatValue = newScale
        offset = newOffset
    }

    fun zoomIn() = ZoomStepHandler(FloatStateSetter(scaleState, 0), scale, 1).invoke()

    fun zoomOut() = ZoomStepHandler(FloatStateSetter(scaleState, 0), scale, 0).invoke()

    /** Scales the graph to fill [contentPadding] of the viewport, centred. */
    @JvmOverloads
    fun fitToContent(contentPadding: Float = 0.8f) {
        // The pan is reset even when the checks below return early.
        offset = Offset.Zero
        val bounds = calculateContentBounds(pelsaza)
        // An empty graph gives zero bounds and an unsized viewport gives zero dp; both would
        // divide by zero, so the scale is kept.
        if (viewportDp.x <= 0f || viewportDp.y <= 0f || bounds.width <= 0f || bounds.height <= 0f) return
        // The tighter axis decides: a 400 x 800 dp viewport and 200 x 100 content give min(2, 8) =
        // 2, times 0.8 = 1.6, which is inside 0.1..5.
        scaleState.floatValue = (min(viewportDp.x / bounds.width, viewportDp.y / bounds.height) * contentPadding).coerceIn(0.1f, 5f)
    }

    private fun relayout() {
        val sized = when (val c = layoutConfig) {
            is LayoutConfig.Hierarchical -> c.copy(width = viewportDp.x, height = viewportDp.y)
            is LayoutConfig.ForceDirected -> c.copy(width = viewportDp.x, height = viewportDp.y)
            is LayoutConfig.Custom -> c.copy(width = viewportDp.x, height = viewportDp.y)
        }
        val measured = pelsaza.nodes.mapNotNull { (id, n) -> n.dimensions?.let { id to it } }.toMap()
        // Layout starts from the source, then the sizes are put back, so a relayout keeps
        // measurements; measured ids absent from the new graph are ignored.
        pelsaza = layout(source.value, sized).withMeasuredDimensions(measured)
    }
}

/** The box around every node, each node taking its measured size or the default size. */
fun calculateContentBounds(pelsaza: Pelsaza): Bounds {
    if (pelsaza.nodes.isEmpty()) return Bounds(0f, 0f, 0f, 0f)
    // Half a side, falling back to DEFAULT_NODE_SIZE for an unmeasured node; a node at x 100 with
    // width 40 spans 80 to 120.
    val half = { w: Float? -> (w ?: NodeConstantsKt.DEFAULT_NODE_SIZE) / 2f }
    val nodes = pelsaza.nodes.values
    return Bounds(
        nodes.minOf { it.position.x - half(it.dimensions?.width?.value) },
        nodes.minOf { it.position.y - half(it.dimensions?.height?.value) },
        nodes.maxOf { it.position.x + half(it.dimensions?.width?.value) },
        nodes.maxOf { it.position.y + half(it.dimensions?.height?.value) },
    )
}

@Composable
fun rememberPelsazaViewerState(
    initialPelsaza: Pelsaza,
    layoutConfig: LayoutConfig = LayoutConfig.Hierarchical(),
): GraphController {
    val state = remember { GraphController(initialPelsaza, layoutConfig) }
    // Keyed on both inputs, so it calls updatePelsaza in the first composition and again whenever
    // the graph or config passed in changes, while the controller and its zoom survive.
    remember(initialPelsaza, layoutConfig) { state.updatePelsaza(initialPelsaza, layoutConfig) }
    return state
}
