/*
 * Opens word detail for word 1001 through the route stack after a login. It follows the ring link
 * and checks the pushed route and the page, then pops back and follows the tree link the same way.
 * Both routes carry root=spect and level=1, from the shown word inspect.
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

/** Word detail's 词根家族 links open the word ring and the root tree on the word's root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailRootFamilyLinksTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theRingAndTreeLinksOpenOnTheWordsRoot() {
        runBlocking { graph.login() }
        // Destructures the returned route stack and root view; the stack is checked for routes and
        // the view for texts.
        val (stack, view) = graph.openRoute("word_detail/browse?wordId=1001", 3)
        assertTrue(Screen.texts(view).toString(), Screen.waitFor(view, "inspect"))

        assertTrue(Screen.texts(view).toString(), Screen.scrollTo(view, "轮盘 >"))
        Screen.click(view, "轮盘 >")
        assertEquals("word_ring?root=spect&level=1", stack.currentRoute)
        assertTrue(Screen.waitFor(view, "词根轮盘") && "spect" in Screen.texts(view))

        // Popping returns to word detail, which must show inspect again before the tree link is
        // sought.
        stack.popRoute()
        assertTrue(Screen.waitFor(view, "inspect"))
        assertTrue(Screen.scrollTo(view, "词根树 >"))
        Screen.click(view, "词根树 >")
        assertEquals("root_tree_demo?root=spect&level=1", stack.currentRoute)
        assertTrue(Screen.waitFor(view, "词根树"))
    }
}
