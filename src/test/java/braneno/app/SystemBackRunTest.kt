/*
 * Launches the whole app through the shared run harness, signs in a server account by phone and
 * moves between tabs by clicking visible text. At each point it presses system back and checks
 * which page is shown.
 */
package braneno.app

import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.ServerAccount
import app.utils.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** System back on a page opened from a tab goes back to the tab; on the tab itself it leaves the app. */
@RunWith(RobolectricTestRunner::class)
class SystemBackRunTest : AppRunTest() {
    @Test
    fun backReturnsToThePreviousPageAndLeavesFromTheRoot() {
        // Creates the account on the run's server for the phone number used to sign in below.
        ServerAccount(AppRun.server, "13800000031")
        val view = run.launch().loginThroughScreen("13800000031", "今日单词任务").view
        Screen.click(view, "我的")
        // check fails with the current screen text, so a missing page reports what was on screen
        // instead.
        check(Screen.waitFor(view, "学习设置")) { Screen.texts(view) }
        Screen.click(view, "学习设置")
        check(Screen.waitFor(view, "开启每日提醒")) { Screen.texts(view) }

        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitFor(view, "退出登录"))
        // Back from a page opened within a tab must not finish the activity.
        assertFalse(run.activity.isFinishing)

        Screen.click(view, "学习")
        check(Screen.waitFor(view, "今日单词任务")) { Screen.texts(view) }
        Screen.click(view, "我的")
        check(Screen.waitFor(view, "退出登录")) { Screen.texts(view) }
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitFor(view, "今日单词任务"))
        run.activity.onBackPressedDispatcher.onBackPressed()
        // The looper is idled so the second back on the root tab has been handled before
        // isFinishing is read.
        ShadowLooper.idleMainLooper()
        assertTrue(run.activity.isFinishing)
    }
}
