/*
 * Opens the 基础词 list for a new account, starts studying from it, and reads word detail's progress
 * counter. The list must report all words loaded before 开始学习 is tapped. Once the first word
 * appears, the counter must read 1 / 5.
 */
package braneno.app.ui.feature_vocabulary.list

import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 开始学习 on the 基础词 list opens word detail on the level's first word, counted as 1 of the level's 5. */
@RunWith(RobolectricTestRunner::class)
class LevelStudyCounterTest : AppRunTest() {
    @Test
    fun theBasicListsFirstWordIsOneOfFive() {
        ServerAccount(run.server, "13800000062")
        run.launch().loginThroughScreen("13800000062")
        Screen.click(run.view, "词库")
        assertTrue(Screen.waitFor(run.view, "基础词"))
        Screen.click(run.view, "基础词")
        assertTrue(Screen.waitFor(run.view, "已加载全部单词"))
        Screen.click(run.view, "开始学习")
        // Takes the text just before the first "/" through the one just after it. If "/" is
        // missing or comes first, it returns all texts, which match only when the screen shows
        // exactly those three, so polling goes on.
        val counter = { Screen.texts(run.view).let { t -> t.indexOf("/").let { i -> if (i > 0) t.subList(i - 1, minOf(i + 2, t.size)) else t } } }
        assertTrue(Screen.waitFor(run.view, "book"))
        Screen.runUntil { counter() == listOf("1", "/", "5") }
        assertEquals(listOf("1", "/", "5"), counter())
    }
}
