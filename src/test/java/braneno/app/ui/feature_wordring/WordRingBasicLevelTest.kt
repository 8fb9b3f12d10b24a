package braneno.app.ui.feature_wordring

import app.common.ProgressRepository
import app.utils.AppRun
import app.utils.Screen
import app.utils.ServerAccount
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The word ring from the 学习 tab, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class WordRingBasicLevelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    @Test
    fun theBasicLevelWithNoRootWordsSaysSo() {
        // inspect (root spect) learned; the book's basic words have no root.
        ServerAccount(app.server, "13800000061").learned(listOf(1001L))
        app.launch().loginThroughScreen("13800000061")
        val progress = app.koin.get<ProgressRepository>()
        assertTrue(Screen.runUntil { runBlocking { progress.getWordProgress(app.koin.get<SharedAppKVManager>().userId!!, "CET4", 1001L) } != null })
        Screen.click(app.view, "词根轮盘")
        check(Screen.waitFor(app.view, "inspect")) { Screen.texts(app.view) }
        Screen.click(app.view, "筛选")
        Screen.click(app.view, "基础词")
        check(Screen.waitFor(app.view, "当前词书暂无可用的基础词根轮盘")) { Screen.texts(app.view) }
    }
}
