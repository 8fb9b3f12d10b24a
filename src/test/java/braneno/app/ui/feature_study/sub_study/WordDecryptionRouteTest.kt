/*
 * Composes wordDecryptionRoute in a bare ComponentActivity under AppTheme and checks that a sample
 * from each lesson table appears on screen. A single main-looper idle comes before reading, with
 * no polling loop. Texts are gathered by walking the view tree down to the Compose root and then
 * through its unmerged semantics nodes.
 */
package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordDecryptionRouteTest {
    @Test
    fun theLessonsShowTheirTables() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { wordDecryptionRoute(onBack = {}) } }
        ShadowLooper.idleMainLooper()
        val texts = texts(activity.window.decorView)
        // Origins, the Grimm's law shifts, the assimilation groups and the root families.
        for (expected in listOf("构词解密", "拉丁语", "p → f", "ad-（向、到）", "运动 & 传递", "predictable")) {
            // Matches by substring, since an expected piece may sit inside a longer text node. The
            // failure message lists every text found.
            assertTrue("$expected not in $texts", texts.any { expected in it })
        }
    }

    /**
     * A Compose root yields its semantics texts, a ViewGroup recurses into each child in order,
     * and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first: a node's own Text entries come first, then its children's, all from the
     * unmerged tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
