package braneno.app.ui.main

import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new user, from the start: phone login, the intro pager's next-step button, a book, then the study tab with its plan. */
@RunWith(RobolectricTestRunner::class)
class OnboardingRunTest : AppRunTest() {
    @Test
    fun newUserPagesThroughOnboardingPicksABookAndLandsOnItsPlan() {
        val view = run.launch().loginThroughScreen(then = "下一步").view
        // lastIndex clicks page through to the last intro page, which offers 选择词书.
        repeat(onboardingItems.lastIndex) {
            Screen.click(view, "下一步")
            // Lets the pager settle before the next click.
            Screen.runUntil(2) { false }
        }
        Screen.click(view, "选择词书")
        check(Screen.waitFor(view, "确认选择")) { Screen.texts(view) }
        Screen.click(view, "大学英语六级")
        Screen.click(view, "确认选择")
        assertTrue(Screen.waitFor(view, "今日单词任务", 30))
        // The study tab shows the chosen book's name.
        assertTrue(Screen.texts(view).toString(), "大学英语六级" in Screen.texts(view))

        // The affix dictionary's search field, the other class handed to a library slot.
        Screen.click(view, "词缀字典")
        Screen.click(view, "搜索")
        assertTrue(Screen.waitFor(view, "搜索词缀、含义、来源或例词"))
    }
}
