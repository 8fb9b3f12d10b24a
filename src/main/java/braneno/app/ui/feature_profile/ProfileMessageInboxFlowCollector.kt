/*
 * Forwards each upstream value downstream as a string, turning null, empty or whitespace-only text
 * into null.
 */
package braneno.app.ui.feature_profile

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileMessageInboxFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resolved = (value as String?).let { if (it.isNullOrBlank()) null else it }
        downstream.emit(resolved)
    }
}
