/*
 * Renders a relation edge's label as a ClickableEdgePill, deriving a short subtitle from the
 * relation's result text. Click, drag-start and drag callbacks are all bound to one fixed edge
 * key. Click and drag start both report that key through onSelect. Drag deltas go to onDrag
 * together with the same key, so the receiver can tell which edge moved.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import com.dk.pelsaza.GraphController

/**
 * 关系边的标签内容：从 relation.result 提取副标题，
 * 并把点击、拖拽回调绑定到 [edgeKey]。
 */
internal class RootTreeRelationViewer(
    private val relation: RootTreeRelation?,
    private val tone: RootTreeTone,
    private val selected: Boolean,
    private val isEnabled: Boolean,
    private val borderWidth: Float,
    private val containerColor: Long,
    private val onSelect: (Any) -> Unit,
    private val edgeKey: Pair<String, String>,
    private val onDrag: (Any, Offset) -> Unit,
    private val graph: GraphController,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(label: String) {
        // 取 result 中箭头（→ 或 ->）之后的第一句作为副标题，形如 "→ xxx"
        val subtitle = relation?.result.orEmpty().trim()
            .let { text ->
                val arrowIndex = text.indexOf('→').takeIf { it >= 0 } ?: text.indexOf("->")
                // With no arrow, or a null relation, the subtitle is empty.
                if (arrowIndex < 0) return@let ""
                // Skips two characters past "->" and one past '→'.
                val after = text.substring(arrowIndex + if (text.startsWith("->", arrowIndex)) 2 else 1).trim()
                val cleaned = after.trim('，', ',', '：', ':').trim()
                if (cleaned.isBlank()) return@let ""
                // The cut is at the earliest sentence break or next arrow: "un + do → undo;
                // reverse" leaves "undo; reverse", which stops at ';' (index 4) and gives "→
                // undo".
                val stopChar = listOf('；', ';', '。', '.', '\n')
                    .map { cleaned.indexOf(it) }
                    .plus(cleaned.indexOf('→'))
                    .plus(cleaned.indexOf("->"))
                    .filter { it >= 0 }
                    .minOrNull()
                val simple = if (stopChar != null) cleaned.substring(0, stopChar).trim() else cleaned.trim()
                if (simple.isNotBlank()) "→ $simple" else ""
            }
        // Keying remember on the callback and edge key reuses the same lambda across
        // recompositions until either changes.
        val onClick = remember(onSelect, edgeKey) { { onSelect(edgeKey) } }
        val onEdgeDrag = remember(onDrag, edgeKey, graph) {
            { dragAmount: Offset -> onDrag(edgeKey, dragAmount) }
        }
        val onDragStart = remember(onSelect, edgeKey) { { onSelect(edgeKey) } }
        ClickableEdgePill(
            label,
            subtitle,
            tone,
            selected,
            isEnabled,
            borderWidth,
            containerColor,
            onClick,
            onEdgeDrag,
            onDragStart,
        )
    }
}
