/*
 * Builds one small graph with a cycle, a self loop, a cross link and an edge to an undeclared
 * node. It checks how buildPelsaza classifies and filters edges, how a hierarchical
 * GraphController places levels and fits the viewport, and that zoom steps clamp at both ends.
 */
package com.dk.pelsaza

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.dk.pelsaza.model.EdgeType
import com.dk.pelsaza.model.buildPelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GraphControllerTest {
    private val tree = buildPelsaza {
        nodes("root", "a", "b", "c")
        // root to x names a node never declared, so six of the seven edges remain. From root, a
        // and b are forward edges and c to root closes a cycle as a back edge. b to b is a self
        // loop, and b to c reaches c, which a already reached, as a cross edge.
        edges("root" to "a", "root" to "b", "a" to "c", "c" to "root", "b" to "b", "b" to "c", "root" to "x")
    }

    @Test
    fun edgesAreClassifiedAndUnknownNodesDropped() {
        val types = tree.edges.associate { (it.fromId to it.toId) to it.type }
        assertEquals(6, tree.edges.size)
        assertEquals(EdgeType.FORWARD, types["root" to "a"])
        assertEquals(EdgeType.BACK, types["c" to "root"])
        assertEquals(EdgeType.SELF_LOOP, types["b" to "b"])
        assertEquals(EdgeType.CROSS, types["b" to "c"])
    }

    @Test
    fun hierarchicalLayoutPutsEachLevelInItsColumnAndFitsTheViewport() {
        val state = GraphController(tree, LayoutConfig.Hierarchical(levelSpacing = 150f))
        // An 800×600 pixel viewport at density 2 is 400×300 dp, the size the fit check below uses.
        state.updateViewportSize(IntSize(800, 600), Density(2f))
        val x = state.graph.nodes.mapValues { it.value.position.x }
        // Levels are levelSpacing apart along x: root at 0, a and b 150 further, and c 300
        // further, since its path from root runs through a.
        assertEquals(150f, x.getValue("a") - x.getValue("root"), 0.01f)
        assertEquals(x.getValue("a"), x.getValue("b"), 0.01f)
        assertEquals(300f, x.getValue("c") - x.getValue("root"), 0.01f)
        val bounds = calculateContentBounds(state.graph)
        // After fitting, the scaled content must lie within 80% of the viewport in both
        // directions, with 0.01 allowed for float error.
        assertTrue(bounds.width * state.scale <= 400f * 0.8f + 0.01f && bounds.height * state.scale <= 300f * 0.8f + 0.01f)
    }

    @Test
    fun zoomStepsStayWithinRange() {
        val state = GraphController(tree, LayoutConfig.Hierarchical())
        // Twenty steps in overshoot the top, so the scale stops at exactly 5; forty steps out stop
        // at exactly 0.1.
        repeat(20) { state.zoomIn() }
        assertEquals(5f, state.scale, 0f)
        repeat(40) { state.zoomOut() }
        assertEquals(0.1f, state.scale, 0f)
    }
}
