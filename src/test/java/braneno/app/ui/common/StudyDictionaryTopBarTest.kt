/*
 * Checks that the study dictionary top bar shows an action icon only when that action's show flag
 * is true and its callback is non-null. The first descriptions overload composes the bar in a
 * Robolectric activity and idles the main looper. nodes then walks the window's views to each
 * Compose root, and the node-level descriptions gathers content descriptions depth first. The
 * returned list therefore follows the semantics tree order, with back first.
 */
package braneno.app.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StudyDictionaryTopBarTest {
    @Test
    fun anActionShowsOnlyWithItsFlagAndItsCallback() {
        // Search is flagged and has a callback, while share is flagged but its callback is null,
        // so share must be absent.
        assertEquals(listOf("返回", "搜索"), descriptions(showSearch = true, onSearch = {}, showShare = true, onShare = null))
        // Search has a callback but its flag is off, so only back and share remain.
        assertEquals(listOf("返回", "分享"), descriptions(showSearch = false, onSearch = {}, showShare = true, onShare = {}))
    }

    private fun descriptions(showSearch: Boolean, onSearch: (() -> Unit)?, showShare: Boolean, onShare: (() -> Unit)?): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                StudyDictionaryTopBar(
                    title = "词根词典", onBack = {}, backgroundColor = Color.White, contentColor = Color.Black, iconTint = Color.Black,
                    showSearch = showSearch, onSearch = onSearch, showShare = showShare, onShare = onShare,
                )
            }
        }
        // Runs pending main-looper work so the composition exists before the semantics tree is
        // read.
        ShadowLooper.idleMainLooper()
        return nodes(activity.window.decorView)
    }

    /**
     * Only Compose roots yield descriptions; other views are searched through their children or
     * yield nothing.
     */
    private fun nodes(view: View): List<String> = when (view) {
        is RootForTest -> descriptions(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }
}
