/*
 * Wraps a String collector and forwards only non-blank values to it, in arrival order.
 */
package braneno.app.ui.feature_vocabulary

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankFilterCollector(
    private val upstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty or whitespace-only strings are dropped silently; nothing is emitted in their
        // place.
        if (value.isNotBlank()) {
            upstream.emit(value)
        }
    }
}
