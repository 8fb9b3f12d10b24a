/*
 * Renders the word detail "more" route on its examples page for word 1001 after a login and CET4
 * book setup. It pumps the main looper until the expected example sentence appears. Texts are
 * found by walking Android views down to the Compose root and then through every unmerged
 * semantics node, so each Text entry is seen separately.
 */
package braneno.app.ui.feature_word_detail

import app.utils.AppGraph
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import braneno.fu.app.data.state.AppStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// One screen test per class: Compose's main-thread dispatcher outlives Robolectric's reset between tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailMoreRouteTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theExamplesPageShowsTheServersExamples() {
        val koin = graph.koin
        runBlocking { graph.login() }
        koin.get<AppStateHolder>().setBookProgress(3, "CET4", "CET4")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WordDetailMoreRoute(type = WordDetailMoreType.EXAMPLES, wordId = 1001L, onBack = {}) }
        val example = "They decided to inspect it right away."
        // Up to 500 rounds of 20 ms looper time plus 20 ms sleep, about 10 s of each; the test
        // returns as soon as the sentence shows.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (example in texts(activity.window.decorView)) return
            Thread.sleep(20)
        }
        // Reached only on timeout; the failure message lists every text found.
        assertTrue(texts(activity.window.decorView).toString(), example in texts(activity.window.decorView))
    }

    /**
     * A Compose root yields its semantics texts, a ViewGroup is searched child by child, and any
     * other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives a node's own Text entries first, then its children's, in tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
