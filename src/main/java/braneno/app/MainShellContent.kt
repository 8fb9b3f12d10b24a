/*
 * Lays out the main shell: the navigation graph fills a full-screen box and, when showBar is true,
 * a bottom bar is drawn over its lower edge. The graph is padded so that edge stays clear, and the
 * bar gets the caller's tab, unread count and a callback built on the shared route stack.
 */
package braneno.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.RouteStack
import app.navigation2.AppNavGraph
import braneno.fu.app.data.state.AppStateHolder

@Composable
internal fun NavigationHost(
    stack: RouteStack,
    showBar: Boolean,
    selectedTab: String,
    unreadCount: Int,
    appState: AppStateHolder,
) {
    // System back pops the route stack; on the root route it leaves the app as before.
    BackHandler(enabled = stack.routes.size > 1) { stack.popRoute() }
    // Box stacks its children in order, so the bar, added after the graph, is drawn on top of it.
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        AppNavGraph(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    bottom =
                    if (showBar) {
                        // Reserves the bottom 56 dp of the graph for the overlaid bar; with the
                        // bar hidden the padding drops to zero.
                        56.dp
                    } else {
                        0.dp
                    },
                ),
            appState = appState,
        )

        if (showBar) {
            // Keyed on stack, the same action object survives recompositions until a different
            // stack instance arrives, so the bar keeps a stable callback.
            val onNavigate =
                remember(stack) {
                    NavigateTopLevelAction(stack)
                }
            AppBottomNavigationBar(
                modifier = Modifier.align(Alignment.BottomStart),
                selectedRoute = selectedTab,
                onSelect = onNavigate,
                unreadCount = unreadCount,
            )
        }
    }
}
