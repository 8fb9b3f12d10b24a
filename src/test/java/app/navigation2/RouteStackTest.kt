/*
 * Exercises RouteStack as a back stack of route strings seeded with a root, along with the action
 * classes and URL helpers that build and read a route's query string.
 */
package app.navigation2

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteStackTest {
    @Test
    fun navigateToPushesAndPopReturnsButNeverBelowRoot() {
        val stack = RouteStack("study")
        stack.navigateTo("word_lookup")
        // Pushing the route already on top adds no second entry.
        stack.navigateTo("word_lookup")
        stack.navigateTo("word_detail/study?wordId=3")
        assertEquals(listOf("study", "word_lookup", "word_detail/study?wordId=3"), stack.routes.toList())
        stack.popRoute()
        assertEquals("word_lookup", stack.currentRoute)
        stack.navigateUp()
        // This second navigateUp runs at the root and leaves the stack unchanged.
        stack.navigateUp()
        assertEquals("study", stack.currentRoute)
        assertEquals(listOf("study"), stack.routes.toList())
    }

    @Test
    fun screenActionsOpenTheirRoutes() {
        val stack = RouteStack("study")
        ScreenRouteAction(stack, 9).invoke()
        assertEquals("leaderboard/study", stack.currentRoute)
        ScreenRouteAction(stack, 0).invoke()
        PageNavigationAction(stack, 2).invoke()
        // After the two actions only the root and profile_settings remain, so leaderboard/study is
        // not kept beneath them.
        assertEquals(listOf("study", "profile_settings"), stack.routes.toList())
    }

    @Test
    fun queryValuesRoundTripThroughTheRoute() {
        val route = RouteUrls.wordRingUrl(root = "spect & view", level = 2)
        // The space becomes %20 and the ampersand %26, so the value cannot split the query string.
        assertEquals("word_ring?root=spect%20%26%20view&level=2", route)
        assertEquals("spect & view", route.findQueryParam("root")?.percentDecode())
        assertEquals(null, "word_ring".findQueryParam("root"))
    }
}
