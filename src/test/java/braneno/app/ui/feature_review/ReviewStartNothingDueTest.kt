/*
 * Logs a fresh server account in through the screen, taps "开始复习" on the review tab and checks
 * three things: the no-plan notice appears, the start button remains, and the server still reports
 * 20 energy.
 */
package braneno.app.ui.feature_review

import app.common.AuthRepository
import app.common.AuthSuccess
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 开始复习 for a returning user with no word due, logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewStartNothingDueTest : AppRunTest() {
    @Test
    fun aStartWithNothingDueChargesNothingAndSaysSo() {
        // The account is created with no learned words, so nothing is due.
        ServerAccount(run.server, "13800000032")
        run.launch().loginThroughScreen("13800000032")
        Screen.click(run.view, "复习")
        assertTrue(Screen.waitFor(run.view, "开始复习"))
        Screen.click(run.view, "开始复习")
        // check shows all screen texts in its failure message.
        check(Screen.waitFor(run.view, "当前暂无复习计划")) { Screen.texts(run.view) }
        assertTrue("开始复习" in Screen.texts(run.view))
        // The cast fails the test if the sync does not succeed; 20 is the starting energy the
        // other review tests see too.
        assertEquals(20, runBlocking { (run.koin.get<AuthRepository>().syncUserProfile() as AuthSuccess).data.energyCount })
    }
}
