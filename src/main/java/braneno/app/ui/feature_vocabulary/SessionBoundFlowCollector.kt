package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a fresh session key on every upstream emission, so downstream sees the resolver's state
 * at emit time, not the incoming value.
 */
internal class SessionBoundFlowCollector(
    private val upstream: FlowCollector<String>,
    private val viewModel: VocabularyViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each incoming value only triggers a re-read; the resolver's current key is forwarded instead.
        upstream.emit(viewModel.sessionResolver.currentSessionKey())
    }
}
