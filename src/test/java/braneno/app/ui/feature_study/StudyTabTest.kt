/*
 * Logs a user whose energy the server has already drained into the running app, then checks two
 * things on the study tab. First, the course banner's tap shows its coming-soon text. Second, the
 * top bar's energy badge opens a dialog that shows the server's ad quota and reward.
 */
package braneno.app.ui.feature_study

import app.utils.ServerAccount
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudyTabTest : AppRunTest() {
    @Test
    fun theCourseBannerSaysTheCourseIsComingAndTheEnergyDialogShowsTheServersFigures() {
        // The server starts a user at 20 energy, 5 ads a day of 5 each; this one has spent it all.
        ServerAccount(run.server, "13800000001").call("POST", "v1/user/energy/consume", """{"amount":20}""")
        run.launch().loginThroughScreen("13800000001")
        // The banners turn every three seconds; the course banner is the third. It is tapped once it has come in whole.
        assertTrue(Screen.runUntil(15) { Screen.texts(run.view).isNotEmpty() && Screen.inWindow(run.view, "词根速记课") })
        // The condition never holds, so this only lets the UI run for one more second, which is
        // enough for the banner to finish sliding in before it is clicked.
        Screen.runUntil(1) { false }
        Screen.click(run.view, "词根速记课")
        assertTrue(Screen.texts(run.view).toString(), Screen.waitFor(run.view, "词根速记课即将上线", 8))

        // The top bar's energy badge opens the dialog, which shows the empty balance, not the amount needed.
        Screen.click(run.view, "0")
        // Re-reads the newest dialog's texts on every call, and gives an empty list when no dialog
        // or window exists, so the polls below see the dialog update.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.texts(it) }.orEmpty() }
        // The balance shows at once (the badge's 0); the quota line waits for the server's answer.
        assertTrue(dialog().toString(), Screen.runUntil(10) { "当前剩余能量：0" in dialog() && "正在获取今日广告剩余次数..." !in dialog() })
        val shown = dialog()
        // The quota of 5 of 5 and the reward of +5 follow from the server's five ads a day of 5
        // energy each, none of them watched yet.
        assertTrue(shown.toString(), "今日还可看 5/5 次广告，超过后需开通会员或等第二天自动补能。" in shown && "本次奖励 +5 能量" in shown)
        // The countdown's number changes while the dialog is up, so only the fixed ending of that
        // line is matched.
        assertTrue(shown.toString(), shown.any { it.endsWith("秒后自动观看") })
    }
}
