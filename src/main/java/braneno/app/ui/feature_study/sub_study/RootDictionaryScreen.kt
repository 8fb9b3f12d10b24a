package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun RootDictionaryRoute(viewModel: RootDictionaryViewModel) {
    // Keyed on Unit, so this runs once per entry into composition; the check skips reloading when
    // roots exist or a load is in flight.
    LaunchedEffect(Unit) {
        val currentState = viewModel.uiState.value
        if (currentState.roots.isEmpty() && !currentState.isLoading) {
            viewModel.load()
        }
    }
}
