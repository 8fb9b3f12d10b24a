/*
 * Renders RootTreeDemoRoute for the root spect in a Robolectric activity and reads the Compose
 * semantics tree. It checks the map's summary, a word card and the zoom buttons, then presses the
 * full-screen control and checks the dialog overlay. await polls the looper until a predicate over
 * the collected nodes holds or eight seconds pass. nodes, all and texts flatten every Compose root
 * under a view into text and content-description strings. The fifth lambda records the full flag
 * it receives, which shows the overlay was requested exactly once, with true.
 */
package braneno.fu.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import braneno.fu.app.data.repository.impl.DataGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootTreeDemoRouteTest {
    private val g = DataGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun theMapShowsTheRootsWordsAndButtonsAndFullScreenOpensTheOverlay() {
        runBlocking { g.login("13800000002") }
        val opened = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                RootTreeDemoRoute("spect", null, false, {}, { _, _, full -> opened += full }, {}, g.contentRepository, g.progressRepository, g.appState)
            }
        }
        // This waits for the header "7 词 / 6 关系" (7 words / 6 relations) and the full-screen
        // control. On timeout await returns whatever it last collected, so the assertions below
        // then fail and print that list.
        val page = await({ activity.window.decorView }) { "7 词 / 6 关系" in it.texts() && "全屏" in it.texts() }
        // A map node draws its word over its part of speech and meaning; the word cards split them.
        assertTrue(page.texts().toString(), listOf("inspect", "v. 检查；视察") in page.texts().windowed(2))
        // The zoom-out, zoom-in and reset (重置) labels must all be present.
        assertTrue(listOf("-", "+", "重置").all { it in page.texts() })

        // texts(false) matches visible text only, not content descriptions. The click action sits
        // on the parent node, so it is invoked directly rather than through a touch.
        page.first { "全屏" in it.texts(false) }.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The overlay lives in a dialog with its own window, so it is searched through
        // ShadowDialog's latest dialog rather than the activity's decor view.
        val overlay = await({ ShadowDialog.getLatestDialog()?.window?.decorView }) { "退出全屏" in it.texts() }
        assertTrue(overlay.texts().toString(), listOf("缩小", "放大", "全部", "inspect").all { it in overlay.texts() })
        assertEquals(listOf(true), opened)
    }

    // Reads each Compose root's semantics after a measure and layout pass: Robolectric draws no
    // frames, so content placed during measure (BoxWithConstraints) would otherwise never compose.
    private fun await(view: () -> View?, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        var nodes = emptyList<SemanticsNode>()
        // The view is looked up again on each pass because a dialog window may not exist yet; a
        // null view yields no nodes.
        val deadline = System.currentTimeMillis() + 8_000
        while (!done(nodes) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            nodes = view()?.let { nodes(it) }.orEmpty()
        }
        return nodes
    }

    /**
     * A RootForTest view is a Compose root: measureAndLayoutForTest runs first so the semantics
     * tree reflects a laid-out UI, then every unmerged node is gathered. Other ViewGroups are
     * searched child by child, and any other view contributes nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The walk is depth-first with each node before its children, so text order follows tree
     * order, which the windowed(2) check above relies on.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun List<SemanticsNode>.texts() = flatMap { it.texts(true) }

    /**
     * Text values come first, then content descriptions when asked for; a node with neither gives
     * an empty list.
     */
    private fun SemanticsNode.texts(descriptions: Boolean): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            if (descriptions) config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() else emptyList()
}
