/*
 * Launches the app at the login screen, enters a number and asks for a code so the consent dialog
 * opens, then taps the login button behind the dialog. The tap must not reach the form: no second
 * "请输入验证码" appears, the dialog stays up, and the server holds no SMS code for the number.
 */
package braneno.app.ui.main

import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login screen's consent dialog, asked for before a code is sent: the form beneath it takes no taps while it is up. */
@RunWith(RobolectricTestRunner::class)
class LoginConsentDialogRunTest : AppRunTest() {
    @Test
    fun tapOnTheDialogsScrimDoesNotReachTheLoginForm() {
        val view = run.launch().view
        Screen.type(view, "13800000001", 0)
        Screen.click(view, "获取验证码")
        check(Screen.waitFor(view, "同意")) { Screen.texts(view) }

        // The form's login button under the scrim would check the still empty code: "请输入验证码" shown twice
        Screen.click(view, "登录 / 注册")
        // Watches for two seconds, and the validation message must never show up twice in that
        // time.
        assertFalse(Screen.runUntil(2) { Screen.texts(view).count { it == "请输入验证码" } > 1 })
        assertTrue("同意" in Screen.texts(view))
        // No code was sent, since consent was never given.
        assertNull(run.server.lastSmsCode("13800000001"))
    }
}
