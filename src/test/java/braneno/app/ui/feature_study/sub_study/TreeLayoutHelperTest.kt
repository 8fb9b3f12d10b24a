/*
 * Lays out a five-node graph with GraphLayoutLambda through GraphController and checks node
 * positions. dict is the root, predict and dictate sit one level down and prediction two, while
 * lonely has no edge. Columns come out at x 200, 530 and 860, a step of 330, and the unreached
 * node is placed in column 1 below the tree. The second test checks that a per-node offset is
 * added to the laid-out position, and that TreeLayoutHelper.zoomFactor clamps spacing levels.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.buildPelsaza
import com.dk.pelsaza.model.layout.LayoutConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TreeLayoutHelperTest {
    private val graph = buildPelsaza {
        nodes("dict", "predict", "dictate", "prediction", "lonely")
        edges("dict" to "predict", "dict" to "dictate", "predict" to "prediction")
    }

    @Suppress("UNCHECKED_CAST")
    private fun laidOut(offsets: Map<String, Offset> = emptyMap()): Map<String, Offset> {
        // GraphLayoutLambda gets root dict, 1f, the offsets map and 1, and is cast to the function
        // type LayoutConfig.Custom takes. Positions are read only after the viewport is set to
        // 1000×800 at density 1.
        val state = GraphController(graph, LayoutConfig.Custom(GraphLayoutLambda("dict", 1f, offsets, 1) as (Pelsaza, LayoutConfig) -> Pelsaza))
        state.updateViewportSize(IntSize(1000, 800), Density(1f))
        return state.graph.nodes.mapValues { it.value.position }
    }

    @Test
    fun rootTreeIsLaidOutInColumnsFromTheRoot() {
        val p = laidOut()
        assertEquals(200f, p.getValue("dict").x, 0.01f)
        assertEquals(530f, p.getValue("predict").x, 0.01f)
        assertEquals(530f, p.getValue("dictate").x, 0.01f)
        assertEquals(860f, p.getValue("prediction").x, 0.01f)
        // A node the root does not reach sits in column 1, below the tree.
        assertEquals(530f, p.getValue("lonely").x, 0.01f)
        // lonely is placed below dictate, the lower of dict's two children.
        assertEquals(true, p.getValue("lonely").y > p.getValue("dictate").y)
        // The root sits between its first and last child (the first shifted by the sibling gap).
        assertEquals((p.getValue("predict").y + 28f + p.getValue("dictate").y) / 2f, p.getValue("dict").y, 0.01f)
    }

    @Test
    fun draggedNodeKeepsItsOffsetAndSpacingLevelsClamp() {
        // The two layouts are built independently. dictate's position must equal the plain
        // layout's plus exactly the offset, so the offset is added on top of the computed position
        // rather than replacing it.
        val moved = laidOut(mapOf("dictate" to Offset(15f, -40f)))
        val base = laidOut()
        assertEquals(base.getValue("dictate") + Offset(15f, -40f), moved.getValue("dictate"))
        // Levels far out of range clamp: 9 gives 2.3f and -9 gives 0.82f, both compared with zero
        // tolerance.
        assertEquals(2.3f, TreeLayoutHelper.zoomFactor(9), 0f)
        assertEquals(0.82f, TreeLayoutHelper.zoomFactor(-9), 0f)
    }
}
