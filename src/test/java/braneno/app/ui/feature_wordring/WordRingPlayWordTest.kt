/*
 * Runs the app against the server for an account that has learned word 1001, then opens the word
 * ring on its focused word's card. Pressing 发音 must hand the word to the platform's TextToSpeech.
 * A second press must create a new engine and shut down the one that has not reported ready.
 * Tapping the word must open its page.
 */
package braneno.app.ui.feature_wordring

import app.common.ProgressRepository
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import braneno.ads.app.platform.WordSpeakerInitListener
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The word ring's card for the focused word: 发音 speaks it, a tap on the card opens its page. */
@RunWith(RobolectricTestRunner::class)
class WordRingPlayWordTest : AppRunTest() {
    @Test
    fun theCardSpeaksItsWordAndOpensItsPage() {
        // inspect (root spect) learned: the ring of spect, focused on suspect.
        ServerAccount(run.server, "13800000062").learned(listOf(1001L))
        run.launch().loginThroughScreen("13800000062")
        val progress = run.koin.get<ProgressRepository>()
        // Polls until the server's learned word reaches the local progress store for this user, so
        // the ring has a learned root to show.
        assertTrue(Screen.runUntil { runBlocking { progress.getWordProgress(run.koin.get<SharedAppKVManager>().userId!!, "CET4", 1001L) } != null })
        Screen.click(run.view, "词根轮盘")
        check(Screen.waitFor(run.view, "词根拆解")) { Screen.texts(run.view) }
        Screen.runUntil(2) { false } // the card settles on the focused word
        Screen.click(run.view, "发音")
        // The word goes to the system's speech engine, spoken once the engine has started.
        assertTrue(Screen.runUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null })
        // The word waits in the engine's init listener until the engine reports ready, so it is
        // read from that listener.
        assertEquals("suspect", (shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener as WordSpeakerInitListener).text)
        // A second tap before the engine has reported ready starts a new one and shuts the first down.
        val first = ShadowTextToSpeech.getLastTextToSpeechInstance()
        Screen.runUntil(2) { false } // 发音 is back to idle
        Screen.click(run.view, "发音")
        // The comparison is by identity: a new engine instance must have replaced the first one.
        assertTrue(Screen.runUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() !== first })
        assertTrue(shadowOf(first).isShutdown)
        Screen.click(run.view, "suspect")
        // "例句" appearing shows that the word's own page has opened.
        assertTrue(Screen.texts(run.view).toString(), Screen.waitFor(run.view, "例句"))
    }
}

