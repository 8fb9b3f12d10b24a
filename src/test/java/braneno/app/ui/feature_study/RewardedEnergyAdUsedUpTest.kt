/*
 * Robolectric run against the test server. The account first claims five rewarded-ad sessions and
 * consumes 32 energy. It then logs in through the screens and taps the study tab's energy badge,
 * which reads 13. The test checks that the used-up dialog appears and that no ad starts loading on
 * its own.
 */
package braneno.app.ui.feature_study

import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The study tab's energy badge once the day's rewarded ads are used up: the refill gate starts no ad on its own. */
@RunWith(RobolectricTestRunner::class)
class RewardedEnergyAdUsedUpTest : AppRunTest() {
    @Test
    fun usedUpDailyAdsStopTheAutoStartCountdown() {
        val account = ServerAccount(AppRun.server, "13900000024")
        repeat(5) {
            // Each claim must carry the session_id that its session call just returned.
            val session = account.call("POST", "v1/user/energy/reward/ad/session")["session_id"].asString
            account.call("POST", "v1/user/energy/reward/ad/claim", """{"session_id":"$session"}""")
        }
        account.call("POST", "v1/user/energy/consume", """{"amount":32}""")
        run.launch().loginThroughScreen(account.phone, "大学英语四级")
        assertTrue(Screen.waitFor(run.view, "13"))

        Screen.click(run.view, "13")
        // The dialog has its own window, so its texts are read from the latest dialog's decor
        // view, not from run.view.
        assertTrue(Screen.waitFor(ShadowDialog.getLatestDialog()!!.window!!.decorView, "请开通会员或明天再来"))
        // Well past the gate's four-second countdown, no ad has started loading
        assertFalse(Screen.runUntil(8) { "广告加载中..." in Screen.texts(run.view) })
    }
}
