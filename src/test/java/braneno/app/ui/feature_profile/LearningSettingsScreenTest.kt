/*
 * Logs a server account in through the app's screens, opens 我的 → 学习设置, and expects the reminder
 * button labelled 立即发送一条提醒. If the label is missing, the failure message lists every text on
 * screen.
 */
package braneno.app.ui.feature_profile

import app.utils.ServerAccount
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearningSettingsScreenTest : AppRunTest() {
    @Test
    fun theReminderButtonSaysItSendsOneNow() {
        ServerAccount(run.server, "13800000004")
        run.launch().loginThroughScreen("13800000004")
        Screen.click(run.view, "我的")
        assertTrue(Screen.waitFor(run.view, "学习设置"))
        Screen.click(run.view, "学习设置")
        assertTrue(Screen.texts(run.view).toString(), Screen.waitFor(run.view, "立即发送一条提醒"))
    }
}
