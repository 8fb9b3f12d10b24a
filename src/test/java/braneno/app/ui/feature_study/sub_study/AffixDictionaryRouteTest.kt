/*
 * Renders AffixListScreen under AppTheme in a bare ComponentActivity and reads what Compose
 * reports through its semantics tree, without a Compose test rule. The node and texts helpers walk
 * the view hierarchy down to each RootForTest, then through its unmerged semantics tree, so texts
 * inside merged nodes are still found. The tests cover three cases: the catalog's grouped list
 * with counts, the empty state with its load error, and a title colour that differs from the
 * surface colour.
 */
package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AffixDictionaryRouteTest {
    @Test
    fun theAffixListShowsTheCatalogGroupsWithTheirCounts() {
        // Groups prefixes and suffixes together; the same groups are passed as both of the
        // screen's list arguments.
        val groups = AffixFormatter.groupByCategory(AffixCatalog.allPrefixes + AffixCatalog.allSuffixes)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { AffixListScreen(false, true, {}, groups, groups, {}, {}, {}) } }
        // Lets composition and layout run on the paused main looper before the semantics are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = texts(activity.window.decorView)
        // The "10 个词缀" check only asks that some group's count label reads 10.
        assertTrue(texts.toString(), "词缀词典" in texts && "全部词缀" in texts && "否定 / 对立" in texts && "10 个词缀" in texts)
    }

    @Test
    fun anEmptyListShowsWhyWithTheLoadError() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With both lists empty, the screen must show its empty-state text and the given error
        // message together.
        activity.setContent { AppTheme { AffixListScreen(false, true, {}, emptyList(), emptyList(), {}, {}, {}, errorMessage = "词缀数据加载失败") } }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "暂无词缀数据" in texts && "词缀数据加载失败" in texts)
    }

    @Test
    fun theTitleStandsOutFromTheSurfaceInTheLightTheme() {
        var surface = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The surface colour is captured inside composition from the same theme that wraps the
        // screen, so both colours come from one scheme.
        activity.setContent { AppTheme { surface = MaterialTheme.colorScheme.surface; AffixListScreen(false, true, {}, emptyList(), emptyList(), {}, {}, {}) } }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val layouts = mutableListOf<TextLayoutResult>()
        // The text-layout action appends the title's layout to the list, and its input style
        // carries the colour the title is drawn in; single() fails if anything other than one
        // layout is added.
        node(activity.window.decorView, "词缀词典")!!.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertNotEquals(surface, layouts.single().layoutInput.style.color)
    }

    /**
     * Depth-first over the view tree, where the first match wins; views that are neither Compose
     * roots nor groups give null.
     */
    private fun node(view: View, text: String): SemanticsNode? = when (view) {
        is RootForTest -> node(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * A node matches when any entry of its Text list equals the text exactly. It is checked before
     * its children, so the outermost match is returned.
     */
    private fun node(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: node.children.firstNotNullOfOrNull { node(it, text) }

    /**
     * Collects texts in child-view order, and within each Compose root in semantics pre-order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own Text entries come before its children's; nodes with no Text add nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
