/*
 * Checks that switching tabs keeps only the root route and puts the chosen tab on top of it.
 */
package braneno.app

import app.navigation2.RouteStack
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigateTopLevelActionTest {
    @Test
    fun switchingTabsTrimsTheStackToTheRoot() {
        val stack = RouteStack("study")
        stack.navigateTo("word_lookup")
        stack.navigateTo("word_detail/browse")
        val switchTab = NavigateTopLevelAction(stack)
        switchTab("review")
        // Both routes pushed earlier are dropped, leaving only the root under the new tab.
        assertEquals(listOf("study", "review"), stack.routes.toList())
        switchTab("profile")
        assertEquals(listOf("study", "profile"), stack.routes.toList())
        // Switching to the root tab does not push it a second time, so a single entry remains.
        switchTab("study")
        assertEquals("study", stack.currentRoute)
        assertEquals(listOf("study"), stack.routes.toList())
    }
}
