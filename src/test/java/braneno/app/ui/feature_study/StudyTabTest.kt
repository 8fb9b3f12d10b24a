package braneno.app.ui.feature_study

import app.utils.ServerAccount
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.utils.AppRun
import app.utils.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudyTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    @Test
    fun theCourseBannerSaysTheCourseIsComingAndTheEnergyDialogShowsTheServersFigures() {
        ServerAccount(app.server, "13800000001")
        app.launch().loginThroughScreen("13800000001")
        // The banners turn every three seconds; the course banner is the third. It is tapped once it has come in whole.
        assertTrue(Screen.runUntil(15) { Screen.texts(app.view).isNotEmpty() && shownWhole("词根速记课") })
        Screen.runUntil(1) { false }
        Screen.click(app.view, "词根速记课")
        assertTrue(Screen.texts(app.view).toString(), Screen.waitFor(app.view, "词根速记课即将上线", 8))

        // The top bar's energy badge opens the dialog; the server starts a user at 20 energy, 5 ads a day of 5 each.
        Screen.click(app.view, "20")
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.texts(it) }.orEmpty() }
        assertTrue(dialog().toString(), Screen.runUntil(10) { "当前剩余能量：20" in dialog() })
        val shown = dialog()
        assertTrue(shown.toString(), "今日还可看 5/5 次广告，超过后需开通会员或等第二天自动补能。" in shown && "本次奖励 +5 能量" in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith("秒后自动观看") })
    }

    private fun shownWhole(text: String): Boolean = nodes(app.view).any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            node.boundsInRoot.width > 0f && node.boundsInRoot.left >= 0f && node.boundsInRoot.right <= app.view.width
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
