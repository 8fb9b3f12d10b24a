/*
 * Walks the onboarding pager to its last intro page using the next button, then presses the
 * book-choice button. The test checks that the book choice screen opens and that the third
 * callback, skip-login, is never called.
 */
package braneno.app.ui.main

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.utils.AppGraph
import app.utils.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingPagerNextTest {
    /**
     * Supplies the Koin container that provides the screen's first argument; it is closed after
     * each test.
     */
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun nextOnTheLastIntroPageOpensTheBookChoiceWithoutReportingSkipLogin() {
        var skippedLogin = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OnboardingScreen(graph.koin.get(), {}, { skippedLogin = true }) }
        val view = activity.window.decorView
        // lastIndex clicks reach the last page: with three pages, two clicks land on index 2.
        repeat(onboardingItems.lastIndex) {
            // check fails with the visible texts as its message, which shows where the walk
            // stopped.
            check(Screen.waitFor(view, "下一步")) { Screen.texts(view) }
            Screen.click(view, "下一步")
            Screen.runUntil(2) { false }
        }
        Screen.click(view, "选择词书")
        assertTrue(Screen.texts(view).toString(), Screen.waitFor(view, "确认选择"))
        assertFalse("选择词书 on the last intro page reported skip-login", skippedLogin)
    }
}
