/*
 * Groups incoming WordContent items into lists of batchSize and forwards each full list
 * downstream. The buffer sits in a Ref.ObjectRef shared with whoever built the collector, so items
 * short of a full batch stay there after emit returns.
 */
package braneno.fu.app.data.repository.impl

import app.model.WordContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BatchingFlowCollector(
    private val buffer: Ref.ObjectRef<MutableList<WordContent>>,
    private val batchSize: Int,
    private val downstream: FlowCollector<List<WordContent>>,
) : FlowCollector<WordContent> {
    override suspend fun emit(value: WordContent) {
        addAndEmitBatch(value)
    }

    private suspend fun addAndEmitBatch(item: WordContent) {
        buffer.element.add(item)
        if (buffer.element.size >= batchSize) {
            // Snapshot copy is emitted, so later buffer changes never alter a sent list; with
            // batchSize 3, the third item triggers emission.
            val list = buffer.element.toList()
            downstream.emit(list)
            // Reset happens only after downstream.emit succeeds, so a throwing downstream leaves
            // the items buffered.
            buffer.element = mutableListOf()
        }
    }
}
