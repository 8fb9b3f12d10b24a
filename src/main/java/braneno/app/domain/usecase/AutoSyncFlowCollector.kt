package braneno.app.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.model.AdResult

// Maps every incoming value to Unit for the auto-sync trigger.
class AutoSyncFlowCollector(private val upstream: FlowCollector<Unit>) :
    FlowCollector<AdResult> {
  /**
   * The value itself is dropped; each emission only signals a trigger.
   */
  override suspend fun emit(value: AdResult) {
    upstream.emit(Unit)
  }
}
