package braneno.app.ui.feature_vocabulary.list

import app.utils.AppRun
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 基础词 list from the 词库 tab, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class VocabularyListFilterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    @Test
    fun theFilterTabsShowTheirLabels() {
        ServerAccount(app.server, "13800000051")
        app.launch().loginThroughScreen("13800000051")
        Screen.click(app.view, "词库")
        assertTrue(Screen.waitFor(app.view, "基础词"))
        Screen.click(app.view, "基础词")
        check(Screen.runUntil { Screen.texts(app.view).containsAll(listOf("全部", "已掌握", "未掌握")) }) { Screen.texts(app.view) }
    }
}
