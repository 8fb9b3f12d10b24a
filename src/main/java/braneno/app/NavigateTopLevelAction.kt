/*
 * Switches to a top-level route by trimming the route stack to its first entry and pushing the
 * target.
 */
package braneno.app

import app.navigation2.RouteStack

internal class NavigateTopLevelAction(
    private val stack: RouteStack
) : (String) -> Unit {
    override fun invoke(route: String) {
        val rootRoute = stack.rootRoute
        val currentRouteState = stack.currentRouteState
        val routes = stack.routes
        if (route == stack.currentRoute) return
        // Example: [r, a, b] with target c becomes [r, c].
        while (routes.size > 1) routes.removeAt(routes.lastIndex)
        // A root target needs no push; only the current-route state changes.
        if (route == rootRoute) {
            currentRouteState.value = rootRoute
        } else {
            if (routes.last() != route) routes.add(route)
            currentRouteState.value = route
        }
    }
}
