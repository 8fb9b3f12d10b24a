/*
 * Renders the word detail screen in browse mode inside a split-info provider whose route stack
 * starts at word_detail/browse. It waits until the view model holds a word and inspect appears in
 * the Compose semantics text. The helpers walk from the Android views into the Compose semantics
 * tree and collect each unmerged node's text.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.CompositionLocalProvider
import app.navigation2.RouteStack
import app.navigation2.SplitLocals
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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailScreenTest {
    private val graph = AppGraph()
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    @Test
    fun theBrowsePlanShowsTheRoutedWordOnItsCard() {
        // Sets CET4 as the current book before the view model and screen are created.
        koin.get<AppStateHolder>().setBookProgress(3, "CET4", "CET4")
        val viewModel = koin.get<WordDetailViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The split-info local gives the screen a RouteStack starting at word_detail/browse.
            CompositionLocalProvider(SplitLocals.LocalSplitInfo provides RouteStack("word_detail/browse")) {
                WordDetailScreen(word = "browse", wordId = 1001L, viewModel = viewModel, onBack = {}, onOpenWordDetailMore = { _, _ -> })
            }
        }
        // Up to 500 rounds of 20 ms looper time plus 20 ms sleep; the test returns once the view
        // model has a word and inspect is rendered.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (viewModel.uiState.value.word != null && "inspect" in texts(activity.window.decorView)) return
            Thread.sleep(20)
        }
        // Reached only on timeout; the message lists every text found.
        assertTrue(texts(activity.window.decorView).toString(), "inspect" in texts(activity.window.decorView))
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
