/*
 * Renders LaunchStateInfoScreen inside AppTheme in a bare activity. It then compares the texts in
 * its semantics tree, in tree order, with an expected list. A note made only of spaces must add no
 * text, while a non-blank note must appear after the title and subtitle.
 */
package braneno.app.ui.main

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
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
class LaunchStateInfoScreenTest {
    @Test
    fun showsTitleAndSubtitleAndSkipsABlankNote() {
        assertEquals(listOf("服务维护中", "当前正在维护，请稍后再试。"), render("服务维护中", "当前正在维护，请稍后再试。", "  "))
        assertEquals(listOf("发现新版本", "请更新", "https://x.example/app.apk"), render("发现新版本", "请更新", "https://x.example/app.apk"))
    }

    /**
     * Each call builds a fresh activity, so the two renders in one test do not share a
     * composition.
     */
    private fun render(title: String, subtitle: String, note: String?): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { LaunchStateInfoScreen(title, subtitle, note) } }
        ShadowLooper.idleMainLooper()
        return texts(activity.window.decorView)
    }

    /**
     * Walks the views until it reaches a Compose root, then reads that root's unmerged tree so
     * that each text stays its own entry.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
