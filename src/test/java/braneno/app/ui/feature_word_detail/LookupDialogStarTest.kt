package braneno.app.ui.feature_word_detail

import app.common.ProgressRepository
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 收藏 in the lookup dialog of a study session stars the looked-up word, and a second tap unstars it. */
@RunWith(RobolectricTestRunner::class)
class LookupDialogStarTest : AppRunTest() {
    @Test
    fun theDialogsStarTogglesTheLookedUpWord() {
        ServerAccount(AppRun.server, "13800000026")
        run.launch().loginThroughScreen("13800000026", "今日单词任务")
        Screen.click(run.view, "开始学习")
        assertTrue(Screen.waitFor(run.view, "inspect"))
        // respect, of inspect's root family
        assertTrue(Screen.scrollTo(run.view, "respect"))
        Screen.click(run.view, "respect")
        // A lambda, so each use reads the dialog showing at that moment rather than one captured
        // earlier.
        val dialog = { ShadowDialog.getLatestDialog()!!.window!!.decorView }
        // The dialog counts as open only once it shows and its 詳情 label has rendered.
        assertTrue(Screen.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true && "詳情" in Screen.texts(dialog()) })

        val progress = run.koin.get<ProgressRepository>()
        val userId = run.koin.get<SharedAppKVManager>().userId!!
        // Reads the star flag from storage; null means there is no progress row for word 1002 yet.
        val starred = { runBlocking { progress.getWordProgress(userId, "CET4", 1002L)?.isCollected } }
        Screen.click(dialog(), "收藏")
        assertTrue(Screen.runUntil { starred() == true })
        // The label's own state holds for 1.5 s after a tap; then the word's state shows.
        Screen.runUntil(2) { false }
        Screen.click(dialog(), "收藏")
        // This wait's result is not checked; the assert below still fails if the star never
        // clears.
        Screen.runUntil(3) { starred() == false }
        assertEquals(false, starred())
    }
}
