package braneno.fu.app.ui.feature_review

class WordMasteryTestRouteInitEffect(
    private val viewModel: WordMasteryTestViewModel
) {
    /**
     * Runs once on entering the route and loads without forcing a restart.
     */
    suspend operator fun invoke() {
        viewModel.load(false)
    }
}
