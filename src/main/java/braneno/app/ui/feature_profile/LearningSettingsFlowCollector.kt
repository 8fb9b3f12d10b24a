package braneno.app.ui.feature_profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts as a map step that ignores each upstream value and emits a freshly resolved session state
 * instead.
 */
class LearningSettingsFlowCollector(private val downstream: FlowCollector<Any?>, private val viewModel: LearningSettingsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The upstream value only triggers a fresh lookup; it is not forwarded itself.
        val resolved = viewModel.appSessionStateResolver.resolveUserId()
        // Emits once per upstream value, so downstream sees one resolution per trigger, in order.
        downstream.emit(resolved)
    }
}
