package braneno.app.ui.feature_study

import app.utils.ServerAccount
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study tab's 词根树 opens on the first root of today's plan. */
@RunWith(RobolectricTestRunner::class)
class RootTreeTodayRootTest : AppRunTest() {
    @Test
    fun theRootTreeOpensOnTodaysFirstRoot() {
        ServerAccount(AppRun.server, "13800000023")
        run.launch().loginThroughScreen("13800000023", "今日单词任务")
        // Today's plan starts with inspect, under spect.
        assertTrue(Screen.runUntil { Screen.texts(run.view).contains("/ 20") })
        // The link must be scrolled into view before it can be clicked.
        assertTrue(Screen.scrollTo(run.view, "浏览词根网络"))
        Screen.click(run.view, "浏览词根网络")
        // The tree of spect, with its branch to inspect, rather than the default root dict.
        assertTrue(Screen.texts(run.view).toString(), Screen.waitFor(run.view, "spect → inspect"))
    }
}
