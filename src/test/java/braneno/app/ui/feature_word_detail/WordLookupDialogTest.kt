/*
 * Drives the word detail screen on a logged-in app graph. It opens the browse route for one word,
 * scrolls to a related word and taps it, then waits for the lookup dialog and checks its phonetic
 * text. Tapping 詳情 must then change the stack's current route and show the lookup screen.
 */
package braneno.app.ui.feature_word_detail

import app.utils.AppGraph
import app.utils.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A word tapped on word detail opens the lookup dialog, whose 詳情 opens that word's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordLookupDialogTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theDialogShowsOnePairOfSlashesAndItsDetailOpensTheWordsPage() {
        runBlocking { graph.login() }
        val (stack, view) = graph.openRoute("word_detail/browse?wordId=1001", 3)
        assertTrue(Screen.texts(view).toString(), Screen.waitFor(view, "inspect"))

        // respect, of inspect's root family
        assertTrue(Screen.texts(view).toString(), Screen.scrollTo(view, "respect"))
        Screen.click(view, "respect")
        // This is a lambda rather than a value, so each call reads the root view of the most
        // recent dialog, which exists only after the click has been processed.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        assertTrue(Screen.runUntil { dialog()?.let { "詳情" in Screen.texts(it) } == true })
        assertTrue(Screen.texts(dialog()!!).toString(), "/rɪˈspekt/" in Screen.texts(dialog()!!))

        Screen.click(dialog()!!, "詳情")
        assertEquals("word_lookup?query=respect", stack.currentRoute)
        assertTrue(Screen.texts(view).toString(), Screen.waitFor(view, "单词检索") && "respect" in Screen.texts(view))
    }
}
