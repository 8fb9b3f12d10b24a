/*
 * Composes PelsazaViewer over a three-node graph in a Robolectric activity, drawing each node as
 * an 80×40 dp Text. The edgeContent lambda records each edge it is called for. After idling, the
 * test checks that both edges were drawn and that the controller holds a non-zero viewport width.
 * It also checks that every node's stored width is 80.
 */
package com.pelsaza.renderer

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.buildPelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelsazaViewerTest {
    @Test
    fun viewerDrawsEveryEdgeAndNodeAndMeasuresTheNodes() {
        val state = GraphController(
            buildPelsaza { nodes("port", "report", "export"); edges("port" to "report", "port" to "export") },
            LayoutConfig.Hierarchical(),
        )
        val drawnEdges = mutableSetOf<Pair<String, String>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PelsazaViewer(
                state,
                nodeContent = { node -> Text(node.id, Modifier.size(80.dp, 40.dp)) },
                edgeContent = { edge, _, _ -> drawnEdges += edge.fromId to edge.toId },
            )
        }
        // Several idle passes give composition, layout and any recomposition they trigger time to
        // settle before the checks.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(setOf("port" to "report", "port" to "export"), drawnEdges)
        assertTrue(state.viewportSize.width > 0)
        // dimensions is null until a node is measured, so any unmeasured node also fails this
        // check.
        assertTrue(state.graph.nodes.values.all { it.dimensions?.width?.value == 80f })
    }
}
