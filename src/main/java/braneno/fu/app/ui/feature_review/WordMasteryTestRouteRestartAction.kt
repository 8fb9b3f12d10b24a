package braneno.fu.app.ui.feature_review

class WordMasteryTestRouteRestartAction(
    private val viewModel: WordMasteryTestViewModel
) : () -> Unit {
    /**
     * Reloads with true, asking the view model to rebuild the test.
     */
    override fun invoke() {
        viewModel.load(true)
    }
}
