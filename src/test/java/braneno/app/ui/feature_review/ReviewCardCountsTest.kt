package braneno.app.ui.feature_review

import app.common.ProgressRepository
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review tab's card for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewCardCountsTest : AppRunTest() {
    @Test
    fun theCardCountsTheWordsDueOnTheServerBeforeARound() {
        // Three words learned on the server before launch; they are what the card counts as due.
        ServerAccount(run.server, "13800000031").learned(listOf(1001L, 1002L, 1003L))
        run.launch().loginThroughScreen("13800000031")
        // The pull after login brings the server's progress down.
        val progress = run.koin.get<ProgressRepository>()
        // Waits until the last of the three has landed locally, so the tab does not open on a
        // partial count.
        assertTrue(Screen.runUntil { runBlocking { progress.getWordProgress(run.koin.get<SharedAppKVManager>().userId!!, "CET4", 1003L) } != null })
        Screen.click(run.view, "复习")
        // check rather than assert, so a failure reports the texts on screen; nothing has been
        // reviewed yet, hence 0 / 3.
        check(Screen.waitFor(run.view, "待复习 3 · 已复习 0 / 3")) { Screen.texts(run.view) }
    }
}
