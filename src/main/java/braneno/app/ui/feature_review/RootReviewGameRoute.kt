/*
 * Wires the root review screen to its view model: state is collected lifecycle-aware, the map
 * loads once per view model instance, and a frame-paced loop ticks a defense session. The Box
 * stacks its layers in order: first a spinner or the quest map, then the root panel when a root is
 * selected and no game runs, then the full-screen mini-game whenever any session exists.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme
import braneno.app.ui.common.AppBottomSlideDialog

@Composable
fun RootReviewGameRoute(
    onBack: () -> Unit,
    onOpenLevelHub: (() -> Unit)?,
    model: RootReviewGameViewModel = koinViewModel()
) {
    val state by model.uiStateFlow.collectAsStateWithLifecycle()

    LaunchedEffect(model) {
        model.loadMapIfNeeded()
    }

    // Gravity defense cần chạy tick theo frame game.
    val activeSession = state.activeSession
    val defenseSession = activeSession as? DefenseSession

    LaunchedEffect(
        defenseSession?.currentIndex,
        defenseSession?.answered,
        defenseSession?.isFinished,
        defenseSession?.startedAt
    ) {
        // Only defense sessions are ticked; when there is no session, or a session of another
        // type, the effect does nothing.
        val current = defenseSession ?: return@LaunchedEffect

        if (current.isFinished) return@LaunchedEffect

        // Because the effect is keyed on index, answered, finished and start time, each change
        // cancels this loop and starts a new one, so a finished session stops ticking at once.
        while (isActive) {
            // A 16 ms wait gives roughly 60 ticks a second.
            delay(16L)
            model.tickDefense()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.ThemeColors.backgroundOf(MaterialTheme.colorScheme)),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the map screen is replaced by a spinner; the panel and game overlays below
        // can still draw over it.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            RootQuestMapScreen(
                uiState = state,
                onBack = onBack,
                onRetry = { model.loadMap(forceRefresh = true) },
                onRootClick = { root -> state.nodes.firstOrNull { it.root == root }?.let(model::selectRoot) }
            )
        }

        if (state.selectedRoot != null && activeSession == null) {
            AppBottomSlideDialog(onDismiss = { model.closePanel() }, content = rootReviewGameDialogContent(state, model))
        }

        if (activeSession != null) {
            RootQuestMiniGameFullScreen(activeSession, model)
        }
    }
}
