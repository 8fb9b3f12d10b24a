/*
 * Wraps the view model's ad-gate completion as a no-argument callback.
 */
package braneno.app

import braneno.app.ui.main.MainViewModel

internal class CompleteAdGateAction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.completeAdGate()
    }
}
