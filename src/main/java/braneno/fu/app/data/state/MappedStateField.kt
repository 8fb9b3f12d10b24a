/*
 * Presents one field of a source StateFlow as its own StateFlow, running the transform on each
 * value read and on each source emission.
 */
package braneno.fu.app.data.state

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * State 映射工具
 */
class MappedStateField<T : Any?, R : Any?>(
    private val transform: (T) -> R,
    private val source: StateFlow<T>,
) : StateFlow<R> {

    override val replayCache: List<R> get() = listOf(value)

    override val value: R get() = transform(source.value)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        // Equal mapped values can repeat when another source field changes, since map does not
        // filter them as a StateFlow would.
        source.map { transform(it) }.collect(collector)
        throw IllegalStateException("unreachable")
    }
}
