/*
 * Keeps a Compose-observable stack of string routes. The current route is mirrored in a separate
 * state, so screens reading it recompose on every push and pop.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/** String route back stack of the main shell; the root route is always at the bottom. */
class RouteStack(val rootRoute: String) {
    val routes: SnapshotStateList<String> = mutableStateListOf(rootRoute)
    val currentRouteState: MutableState<String> = mutableStateOf(rootRoute)

    val currentRoute: String
        get() = currentRouteState.value

    fun navigateTo(route: String) {
        // Pushing the route already on top does nothing, so repeated taps don't stack duplicate
        // entries.
        if (route == currentRoute) return
        routes.add(route)
        currentRouteState.value = route
    }

    fun popRoute() {
        // The root entry is never removed. Popping at the root only reassigns it as the current
        // route.
        if (routes.size > 1) routes.removeAt(routes.lastIndex)
        currentRouteState.value = routes.last()
    }

    fun navigateUp() = popRoute()
}

@Composable
fun rememberAppNavigator(): RouteStack = remember { RouteStack("study") }
