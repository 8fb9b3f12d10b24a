/*
 * Draws one edge of the root-word tree with its formula label, styled by the current selection and
 * level filter. A renderer is built with lookup maps keyed by (fromId, toId) pairs together with
 * the current selection, and invoke is called for each edge with its start and end points. Each
 * call derives tone, level, selection state and emphasis from those maps. It then picks a stacking
 * order and label position and passes colours, sizes and an optional click-content lambda to
 * EdgeComponents.drawEdgeContentWithLabel.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.dk.pelsaza.GraphController
import com.dk.pelsaza.model.PelsazaEdge
import com.dk.pelsaza.ui.LabelPlacement
import edgedraw.EdgeComponents
import edgedraw.LabelStyle
import theme.containerColor
import theme.isDark

/**
 * Every map is keyed by the directed pair (fromId, toId), so an entry stored as (b, a) does not
 * match an edge from a to b.
 */
internal class RootTreeEdgeRenderer(
    private val states: Map<Pair<String, String>, RootTreeRelation>,
    private val levels: Map<Pair<String, String>, Int>,
    private val selectedEdge: Pair<String, String>?,
    private val selectedNodeId: String?,
    private val selectedLevel: Int?,
    private val offsets: Map<Pair<String, String>, Offset>,
    private val rootNodeId: String,
    private val colorScheme: ColorScheme,
    private val highlighted: Boolean,
    private val compact: Boolean,
    private val onEdgeSelect: (Pair<String, String>) -> Unit,
    private val onEdgeAction: (Pair<String, String>, Offset) -> Unit,
    private val graph: GraphController,
) {
    @Composable
    operator fun invoke(edge: PelsazaEdge, from: Offset, to: Offset) {
        val key = edge.fromId to edge.toId
        val relation = states[key]
        // An edge with no level entry counts as level 0, which places its label at START.
        val level = levels[key] ?: 0
        // An edge with no relation falls back to the Core tone and an empty label text.
        val tone = relation?.tone ?: RootTreeTone.Core
        val isSelected = selectedEdge == key
        val isConnected = edge.fromId == selectedNodeId || edge.toId == selectedNodeId
        // When the check passes, emphasis is 1; otherwise it is 0.46, which dims both the stroke
        // and the label background.
        val emphasis = if (coil3.network.g.x(relation, selectedLevel)) 1f else 0.46f
        val offset = offsets[key] ?: Offset.Zero
        // Stacking order puts the selected edge (60) above edges touching the selected node (30),
        // which sit above all others (4), so highlighted labels are not hidden.
        Box(
            modifier = Modifier.zIndex(
                when {
                    isSelected -> 60f
                    isConnected -> 30f
                    else -> 4f
                }
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Edges leaving the root cycle the label placement by level % 4,
            // all other edges by level % 3
            val labelPlacement = when {
                // Example: a level 3 edge from the root gets 3 % 4 = 3, which is END, while a
                // level 3 edge elsewhere gets 3 % 3 = 0, which is START.
                edge.fromId == rootNodeId || edge.fromId.startsWith("root:") -> when (level % 4) {
                    0 -> LabelPlacement.START
                    1 -> LabelPlacement.CENTER
                    else -> LabelPlacement.END
                }
                else -> when (level % 3) {
                    0 -> LabelPlacement.START
                    1 -> LabelPlacement.CENTER
                    else -> LabelPlacement.END
                }
            }
            EdgeComponents.drawEdgeContentWithLabel(
                from = from,
                to = to,
                text = relation?.formula.orEmpty(),
                labelPlacement = labelPlacement,
                labelStyle = LabelStyle(
                    contentColor = RootTreeTones.toneColor(tone),
                    containerColor = colorScheme.containerColor.copy(alpha = 0.72f + 0.24f * emphasis),
                    fontSize = if (highlighted) 16.sp else {
                        // The highlighted size wins over compact; compact only shrinks the
                        // non-highlighted size from 9sp to 8sp.
                        if (compact) 8.sp else 9.sp
                    },
                    horizontalPadding = if (highlighted) 7.dp else 4.dp,
                    verticalPadding = if (highlighted) 7.dp else 4.dp,
                ),
                onClick = if (compact) {
                    null
                } else {
                    {
                        RootTreeRelationViewer(
                            relation = relation,
                            tone = tone,
                            isSelected = isSelected,
                            isConnected = isConnected,
                            emphasis = emphasis,
                            offset = offset,
                            onEdgeSelect = onEdgeSelect,
                            edgeKey = key,
                            onEdgeAction = onEdgeAction,
                            graph = graph,
                        )
                    }
                },
                color = RootTreeTones.toneColor(tone).copy(
                    alpha = emphasis * when {
                        isSelected -> 0.9f
                        isConnected -> 0.74f
                        colorScheme.isDark -> 0.66f
                        else -> 0.60f
                    }
                ),
                strokeWidth = if (isSelected) 3.8f else 2.5f,
            )
        }
    }
}
