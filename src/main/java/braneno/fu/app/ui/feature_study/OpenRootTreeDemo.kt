/*
 * Asks the view model to resolve a route and navigates to the root-tree demo URL built from it.
 */
package braneno.fu.app.ui.feature_study

import braneno.app.ui.feature_study.StudyViewModel
import braneno.app.ui.feature_study.StudyUiState
import androidx.compose.runtime.State
import app.navigation2.RouteStack
import app.navigation2.RouteUrls

suspend fun OpenRootTreeDemo(
    viewModel: StudyViewModel,
    navController: RouteStack,
    uiState: State<StudyUiState>
) {
    uiState.value
    val route = viewModel.resolveRoute()
    // Passes null and false as the URL builder's remaining arguments.
    navController.navigateTo(RouteUrls.rootTreeDemoUrl(route, null, false))
}
