/*
 * Renders WordRingItemSheet alone in a bare activity and reads its Compose semantics tree
 * directly. One test filters the roots with a query and invokes a row's click action to check
 * which root reaches the callback. The other taps a rail letter to bring a far root into view,
 * then changes the query to one with no match. The private helpers walk the view tree down to each
 * Compose root and flatten its unmerged semantics nodes.
 */
package braneno.app.ui.feature_wordring

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.mutableStateOf
import app.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordRingItemSheetTest {
    @Test
    fun pickerListsTheRootsMatchingTheQueryAndHandsOnTheTappedOne() {
        val roots = listOf("spect", "CAP", "capt", "port").map { WordRingRootSummary(it, null, null, 3) }
        var picked: WordRingRootSummary? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WordRingItemSheet(roots, "spect", "cap", {}) { picked = it } }
        ShadowLooper.idleMainLooper()

        // Rows are keyed by their joined text, so two nodes with the same text would collapse into
        // one key.
        val rows = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Text) != null }
            .associateBy { it.config[SemanticsProperties.Text].joinToString() }
        // matching ignores case; the other roots are not listed, and the letter rail holds their C
        assertEquals(setOf("CAP", "capt", "C"), rows.keys)
        // The click action is invoked through semantics rather than through a touch, so the
        // callback runs at once and picked can be read on the next line.
        rows.getValue("capt").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("capt", picked?.root)
    }

    @Test
    fun theLetterRailBringsItsRootsIntoViewAndANoMatchSearchShowsTheEmptyRow() {
        val roots = ("ab ac ad am an ante anti aqu arch aud bene bio cap capt ced cent chron cid clud cord " +
            "corp cred cur dict duc fac fer fin form tract").split(" ").map { WordRingRootSummary(it, null, null, 3) }
        // The query is held in Compose state, so assigning it later recomposes the sheet with the
        // new value.
        val query = mutableStateOf("")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WordRingItemSheet(roots, "ab", query.value, {}) {} }
        ShadowLooper.idleMainLooper()
        // tract is the last of the 30 roots, so before the rail is used it is not among the
        // composed rows.
        assertTrue("tract" !in Screen.texts(activity.window.decorView))

        Screen.click(activity.window.decorView, "T")
        assertTrue(Screen.runUntil(5) { "tract" in Screen.texts(activity.window.decorView) })
        query.value = "zzz"
        assertTrue(Screen.waitFor(activity.window.decorView, "暂无可加入的词根", 5))
    }

    /**
     * This stops at the first Compose root on each branch and reads its unmerged tree, so each
     * node's text stays separate instead of merging into its parent.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
