package braneno.app.ui.feature_study

import android.app.Dialog
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The study tab's energy badge: each rewarded ad play has its own outcome, a watched one is claimed, a skipped one not. */
@RunWith(RobolectricTestRunner::class)
class RewardedEnergyAdTest : AppRunTest() {
    /** Taps the energy badge; the refill gate starts the ad on its own after its countdown. */
    private fun openAd(energy: Int): Dialog {
        Screen.click(run.view, "$energy")
        var ad: Dialog? = null
        assertTrue(Screen.runUntil(10) {
            // Only a showing dialog that contains AD counts, so the refill gate's own dialog is
            // not mistaken for the ad.
            ad = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "AD" in Screen.texts(it.window!!.decorView) }
            ad != null
        })
        return ad!!
    }

    @Test
    fun watchedAdGrantsEnergyAndSkippedNextOneGrantsNothing() {
        val account = ServerAccount(AppRun.server, "13900000023")
        // 20 - 7 = 13 before login, so the badge should read 13.
        account.call("POST", "v1/user/energy/consume", """{"amount":7}""")
        fun server() = account.call("GET", "v1/user/energy/reward/ad/status")["watched_daily_count"].asInt to
            account.call("GET", "v1/user/profile")["energy_count"].asInt
        run.launch().loginThroughScreen(account.phone, "大学英语四级")
        assertTrue(Screen.waitFor(run.view, "13"))

        val watched = openAd(13)
        // A watched ad must raise the server's daily count to 1 and energy by 5, from 13 to 18.
        assertTrue(Screen.runUntil { !watched.isShowing && server() == (1 to 18) })
        assertTrue(Screen.waitFor(run.view, "18"))

        // Backing out before the ad ends must leave the count at 1 and energy at 18.
        openAd(18).onBackPressed()
        assertTrue(Screen.waitFor(run.view, "广告未完整观看，暂未获得奖励"))
        assertEquals(1 to 18, server())
        assertTrue("18" in Screen.texts(run.view))
    }
}
