/*
 * Walks the real app through the study tab to check that 开始学习 charges energy once per group. After
 * login through the screen, the badge reads 20. The first start opens word detail and the badge
 * drops to 15, and a second start on the same group leaves it at 15. Every planned word is then
 * marked directly in the study-plan table, and a third start must show the finished-day dialog
 * with the badge still at 15.
 */
package braneno.app.ui.feature_study

import app.utils.ServerAccount
import app.common.ProgressRepository
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.repository.impl.ProgressRepositoryImpl
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 开始学习 charges once for a group: going back to the started group is free, and a finished day says so. */
@RunWith(RobolectricTestRunner::class)
class StudyResumeTest : AppRunTest() {
    /** The energy badge beside the book's name. */
    private fun energy() = Screen.texts(run.view).let { it[it.indexOf("大学英语四级") + 1] }

    /**
     * Used after each start: it taps 返回 and waits until the task card is back, so the next badge
     * read comes from the study tab.
     */
    private fun backToTheStudyTab() {
        Screen.click(run.view, "返回")
        assertTrue(Screen.waitFor(run.view, "今日单词任务"))
    }

    @Test
    fun resumingTheStartedGroupIsFreeAndAFinishedDayShowsItsDialog() {
        // Sets up the account for this phone number on AppRun.server before launch, so the login
        // through the screen can find it.
        ServerAccount(AppRun.server, "13800000022")
        run.launch().loginThroughScreen("13800000022", "今日单词任务")
        // Waits for the card's "/ 20" goal text, so the energy badge is read only after the
        // profile has loaded.
        assertTrue(Screen.runUntil { Screen.texts(run.view).contains("/ 20") })
        assertEquals("20", energy())

        Screen.click(run.view, "开始学习")
        assertTrue(Screen.waitFor(run.view, "inspect"))
        backToTheStudyTab()
        // The charge lands asynchronously, so the badge is polled before it is asserted.
        Screen.runUntil { energy() == "15" }
        assertEquals("15", energy())
        Screen.click(run.view, "开始学习")
        assertTrue(Screen.waitFor(run.view, "inspect"))
        backToTheStudyTab()
        assertEquals("15", energy())

        // Every word of today's plan answered, as the word pages record it.
        val progress = run.koin.get<ProgressRepository>() as ProgressRepositoryImpl
        val userId = run.koin.get<SharedAppKVManager>().userId!!
        runBlocking {
            // Each planned word gets status 1 and the current time through the DAO behind
            // ProgressRepositoryImpl, which is what the third start then sees as a finished day.
            progress.loadStudyItems(g.M(), userId, "CET4").forEach {
                progress.studyPlanDao.updateStatus(userId, "CET4", g.M(), it.wordId, 1, System.currentTimeMillis())
            }
        }
        Screen.click(run.view, "开始学习")
        // The dialog has its own window, so its texts are read from the latest dialog's decor view
        // instead of run.view. A null dialog keeps the loop polling.
        assertTrue(Screen.runUntil { ShadowDialog.getLatestDialog()?.let { "今日学习任务已完成" in Screen.texts(it.window!!.decorView) } == true })
        // The badge is unchanged, so the finished day cost nothing.
        assertEquals("15", energy())
    }
}
