package braneno.app.domain.usecase

import kotlinx.coroutines.flow.FlowCollector

// Forwards every upstream value as Unit.
class MappingCollector<T>(val targetFlow: FlowCollector<Unit>) : FlowCollector<T> {
    /**
     * The value itself is discarded; only the fact that one arrived is forwarded downstream.
     */
    override suspend fun emit(value: T) {
        targetFlow.emit(Unit)
    }
}
