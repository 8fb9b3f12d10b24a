/*
 * Composes ReviewFragment inside a bare ComponentActivity, with a RouteStack supplied through
 * SplitLocals.LocalSplitInfo. It waits for the tab's cards, taps one and checks that the route was
 * pushed onto the stack. The helpers walk the Android view tree down to each Compose host
 * (RootForTest) and read its unmerged semantics tree, for text and for node bounds. Touches go to
 * the host view that owns the matched node.
 */
package braneno.app.ui.feature_review

import app.utils.AppGraph
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation2.RouteStack
import app.navigation2.SplitLocals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewFragmentTest {
    /**
     * An AppGraph per test instance; it is closed after the test.
     */
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theTabShowsItsCardsAndALinkOpensItsGame() {
        // The stack starts at "review", and the fragment's navigation pushes onto this same
        // object.
        val stack = RouteStack("review")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(SplitLocals.LocalSplitInfo provides stack) { ReviewFragment() } }
        // The main looper is idled in 20 ms steps of virtual time while the tab loads.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if ("开始复习" in texts(activity.window.decorView)) return@repeat
        }
        val shown = texts(activity.window.decorView)
        // On failure the message lists every text shown.
        assertTrue(shown.toString(), listOf("开始复习", "词根闯关", "巅峰对决", "复习排行榜").all { it in shown })
        click(activity.window.decorView, "巅峰对决")
        // After the tap the stack must hold exactly "review" followed by "battle_duel".
        assertEquals(listOf("review", "battle_duel"), stack.routes.toList())
    }

    /** Taps the middle of the node that shows [text], as a finger would. */
    private fun click(view: View, text: String) {
        // Recursively pairs every Compose host view with its unmerged root semantics node; views
        // that are neither hosts nor groups add nothing.
        fun roots(v: View): List<Pair<View, SemanticsNode>> = when (v) {
            is RootForTest -> listOf(v to v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Depth-first search, checking the node itself before its children in order. A match needs
        // a Text entry equal to the whole text.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: node.children.firstNotNullOfOrNull { find(it) }
        // firstNotNullOf throws if no host holds the text, which fails the test at the tap.
        val (target, node) = roots(view).firstNotNullOf { (v, root) -> find(root)?.let { v to it } }
        val center = node.boundsInRoot.center
        // Down and up share one down time and are 50 ms apart. The following 100 ms of idling lets
        // the click handler and any recomposition run.
        val down = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * The same view walk as roots, but gathering texts from every Compose host in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node's own texts come before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
