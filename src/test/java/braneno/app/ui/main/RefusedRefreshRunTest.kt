package braneno.app.ui.main

import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A refresh the server refuses ends the session: the next screen that calls the server gives way to login. */
@RunWith(RobolectricTestRunner::class)
class RefusedRefreshRunTest : AppRunTest() {
    @Test
    fun refusedRefreshShowsTheLoginScreen() {
        val view = run.launch().loginThroughScreen(then = "跳过").view
        Screen.click(view, "跳过")
        check(Screen.waitFor(view, "确认选择")) { Screen.texts(view) }
        Screen.click(view, "确认选择")
        check(Screen.waitFor(view, "今日单词任务", 30)) { Screen.texts(view) }
        // Both tokens are refused, so the refresh after the access token's rejection also fails.
        run.server.expireAccessTokens()
        run.server.expireRefreshTokens()
        // The profile tab calls the server, which runs into the refused refresh.
        Screen.click(view, "我的")
        assertTrue(Screen.waitFor(view, "登录 / 注册", 30))
    }
}
