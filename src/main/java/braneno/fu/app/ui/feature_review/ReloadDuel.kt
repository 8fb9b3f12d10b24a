package braneno.fu.app.ui.feature_review

import kotlinx.coroutines.CoroutineScope

private class ReloadDuel(
    private val viewModel: BattleDuelViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reloads without the loading indicator; the passed scope is not used.
        viewModel.load(showLoading = false)
    }
}
