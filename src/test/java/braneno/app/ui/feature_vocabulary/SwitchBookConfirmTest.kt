package braneno.app.ui.feature_vocabulary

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
import org.robolectric.shadows.ShadowDialog

/** 更换词书 on the 词库 tab, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class SwitchBookConfirmTest : AppRunTest() {
    @Test
    fun confirmTappedBeforeThePhraseWorksOnceThePhraseIsTyped() {
        // The account already has a learned word, so login lands on a returning user rather than
        // onboarding.
        ServerAccount(run.server, "13800000041").learned(listOf(1001L))
        run.launch().loginThroughScreen("13800000041")
        Screen.click(run.view, "词库")
        assertTrue(Screen.waitFor(run.view, "更换词书"))
        Screen.click(run.view, "更换词书")
        // The sheet is a dialog window of its own.
        val dialog = ShadowDialog.getLatestDialog()
        val sheet = dialog.window!!.decorView
        assertTrue(Screen.waitFor(sheet, "切换词书"))
        // Too early: no phrase typed yet, so nothing happens.
        Screen.click(sheet, "确认")
        // The book is picked and the confirm phrase typed only after the early tap.
        Screen.click(sheet, "大学英语六级")
        Screen.type(sheet, "切换并清空记录")
        // The early tap must not have closed the sheet.
        assertTrue(dialog.isShowing)
        Screen.click(sheet, "确认")
        // The sheet closes once the book is switched.
        assertTrue(Screen.runUntil { !dialog.isShowing })
        // The switch is checked at the server, through a fresh profile sync.
        assertEquals("CET6", runBlocking { (run.koin.get<AuthRepository>().syncUserProfile() as AuthSuccess).data.currentBookId })
    }
}
