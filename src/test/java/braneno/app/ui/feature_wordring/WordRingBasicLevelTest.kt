package braneno.app.ui.feature_wordring

import app.common.ProgressRepository
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The word ring from the 学习 tab, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class WordRingBasicLevelTest : AppRunTest() {
    @Test
    fun theBasicLevelWithNoRootWordsSaysSo() {
        // inspect (root spect) learned; the book's basic words have no root.
        ServerAccount(run.server, "13800000061").learned(listOf(1001L))
        run.launch().loginThroughScreen("13800000061")
        val progress = run.koin.get<ProgressRepository>()
        // The ring opens only once progress for word 1001 has reached local storage for the
        // signed-in user and book CET4.
        assertTrue(Screen.runUntil { runBlocking { progress.getWordProgress(run.koin.get<SharedAppKVManager>().userId!!, "CET4", 1001L) } != null })
        Screen.click(run.view, "词根轮盘")
        // The ring first shows the learned root's words. The basic filter is applied after that.
        check(Screen.waitFor(run.view, "inspect")) { Screen.texts(run.view) }
        Screen.click(run.view, "筛选")
        Screen.click(run.view, "基础词")
        check(Screen.waitFor(run.view, "当前词书暂无可用的基础词根轮盘")) { Screen.texts(run.view) }
    }
}
