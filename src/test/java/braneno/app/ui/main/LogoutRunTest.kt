/*
 * Runs the app through its real screens. The test logs in, skips ahead to the book choice and
 * confirms it, and waits for the study screen. It then opens 我的, scrolls to 退出登录 and taps it. When
 * a wait fails, each check reports the texts that were visible on the screen.
 */
package braneno.app.ui.main

import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 退出登录 on the profile ends the session: the login screen shows, also on a new launch. */
@RunWith(RobolectricTestRunner::class)
class LogoutRunTest : AppRunTest() {
    @Test
    fun logoutShowsTheLoginScreenAlsoAfterANewLaunch() {
        val view = run.launch().loginThroughScreen(then = "跳过").view
        Screen.click(view, "跳过")
        check(Screen.waitFor(view, "确认选择")) { Screen.texts(view) }
        Screen.click(view, "确认选择")
        check(Screen.waitFor(view, "今日单词任务", 30)) { Screen.texts(view) }
        Screen.click(view, "我的")
        check(Screen.waitFor(view, "退出登录")) { Screen.texts(view) }
        Screen.scrollTo(view, "退出登录")
        Screen.click(view, "退出登录")
        assertTrue(Screen.waitFor(view, "登录 / 注册", 30))
        run.launch("登录 / 注册")
    }
}
