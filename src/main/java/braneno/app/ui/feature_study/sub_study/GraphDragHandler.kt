/*
 * Accumulates drag movement for one selected graph item: each call marks the key as selected, sets
 * or clears the selection label, and adds the drag offset to that key's stored offset. Modes
 * DRAG_SOURCE and DROP_SOURCE treat the key as a String node id and clear the label. Every other
 * mode value treats the key as a Pair and uses its second element as the label.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * 根树 viewer 共用的拖拽回调：记录选中项，并把拖拽位移累加到该项的偏移上。
 *
 * [mode] 区分调用场景：
 * - [DRAG_SOURCE]、[DROP_SOURCE]：拖动节点（key: 节点 id String），清空选中标签
 * - [DRAG_ROOT]、[DROP_ROOT]：拖动边（key: Pair），选中标签取 Pair.second
 */
internal class GraphDragHandler(
    private val selectedKey: MutableState<Any?>,
    private val selectedLabel: MutableState<String?>,
    private val nodeOffsets: MutableState<Map<Any, Offset>>,
    private val mode: Int,
) : (Any, Offset) -> Unit {
    override fun invoke(key: Any, offset: Offset) {
        when (mode) {
            DRAG_SOURCE -> {
                // The key must be a String in this mode; any other type throws ClassCastException.
                val k = key as String
                selectedKey.value = k
                selectedLabel.value = null
                // A new map is built and assigned rather than changing the old one, so the state
                // write is observed; a missing key starts from Offset.Zero, and a stored (3,4)
                // plus a drag of (1,-2) gives (4,2).
                nodeOffsets.value = nodeOffsets.value +
                    (k to ((nodeOffsets.value[k] ?: Offset.Zero) + offset))
            }
            DRAG_ROOT -> {
                @Suppress("UNCHECKED_CAST")
                val k = key as Pair<String, String>
                selectedKey.value = k
                selectedLabel.value = k.second
                nodeOffsets.value = nodeOffsets.value +
                    (k to ((nodeOffsets.value[k] ?: Offset.Zero) + offset))
            }
            DROP_SOURCE -> {
                val k = key as String
                selectedKey.value = k
                selectedLabel.value = null
                nodeOffsets.value = nodeOffsets.value +
                    (k to ((nodeOffsets.value[k] ?: Offset.Zero) + offset))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val k = key as Pair<String, String>
                selectedKey.value = k
                selectedLabel.value = k.second
                nodeOffsets.value = nodeOffsets.value +
                    (k to ((nodeOffsets.value[k] ?: Offset.Zero) + offset))
            }
        }
    }

    /**
     * Modes are plain ints, so any value other than 0, 1 or 2 falls into the Pair branch.
     */
    companion object {
        const val DRAG_SOURCE = 0
        const val DRAG_ROOT = 1
        const val DROP_SOURCE = 2
        const val DROP_ROOT = 3
    }
}
