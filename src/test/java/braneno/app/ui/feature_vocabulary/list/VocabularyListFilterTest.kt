package braneno.app.ui.feature_vocabulary.list

import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 基础词 list from the 词库 tab, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class VocabularyListFilterTest : AppRunTest() {
    @Test
    fun theFilterTabsShowTheirLabels() {
        ServerAccount(run.server, "13800000051")
        run.launch().loginThroughScreen("13800000051")
        Screen.click(run.view, "词库")
        assertTrue(Screen.waitFor(run.view, "基础词"))
        Screen.click(run.view, "基础词")
        // Polls until all three filter labels show at once; on failure, the message lists every
        // text on screen.
        check(Screen.runUntil { Screen.texts(run.view).containsAll(listOf("全部", "已掌握", "未掌握")) }) { Screen.texts(run.view) }
    }
}
