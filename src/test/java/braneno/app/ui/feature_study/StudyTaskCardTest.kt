package braneno.app.ui.feature_study

import app.utils.ServerAccount
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study tab's 今日单词任务 card for a returning user with a book. */
@RunWith(RobolectricTestRunner::class)
class StudyTaskCardTest : AppRunTest() {
    /** The texts of the card between its badge and its button. */
    private fun card() = Screen.texts(run.view).let { it.subList(it.indexOf("今日单词任务") + 2, it.indexOf("开始学习")) }

    @Test
    fun theCardShowsTheDaysPlanAndCountsTheWordsAnswered() {
        ServerAccount(AppRun.server, "13800000021")
        run.launch().loginThroughScreen("13800000021", "今日单词任务")
        // The plan holds CET4's 18 core words under 7 roots; the profile's goal is 20 a day.
        val planned = listOf("0", "/ 20", "词根", "7", "待学", "20")
        Screen.runUntil { card() == planned }
        assertEquals(planned, card())

        Screen.click(run.view, "开始学习")
        assertTrue(Screen.waitFor(run.view, "inspect"))
        // Answering inspect moves the page on to respect.
        Screen.clickAbove(run.view, "认识")
        assertTrue(Screen.waitFor(run.view, "respect"))
        Screen.click(run.view, "返回")
        assertTrue(Screen.waitFor(run.view, "今日单词任务"))
        // One word answered: the count is 1 and 19 remain to learn.
        val answered = listOf("1", "/ 20", "词根", "7", "待学", "19")
        Screen.runUntil { card() == answered }
        assertEquals(answered, card())
    }
}
