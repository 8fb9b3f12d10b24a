/*
 * Adapts an offset callback to the two-argument drag-handler shape, passing on only the offset.
 */
package braneno.app.ui.feature_profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * 拖动手势处理：消费指针事件并转发偏移量。
 */
internal class PointerOffsetHandler(
    private val callback: (Offset) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming before the callback marks the event as handled for other pointer-input
        // detectors.
        change.consume()
        callback(offset)
    }
}
