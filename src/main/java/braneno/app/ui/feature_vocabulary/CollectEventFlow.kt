/*
 * Collects the view model's eventFlow with UiEventCollector.INSTANCE, restarting whenever the view
 * model instance changes.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun collectEventFlow(
    viewModel: VocabularyViewModel,
) {
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect(UiEventCollector.INSTANCE)
    }
}
