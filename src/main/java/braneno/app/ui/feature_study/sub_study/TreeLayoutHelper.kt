/*
 * Lays out graph nodes as a left-to-right tree. A depth-first walk from the root gives each node a
 * column, which is its shallowest depth, and a y value. Leaves stack at rowGap intervals and each
 * parent sits midway between its first and last child. The whole span is then centred vertically,
 * per-node offsets are added, and the graph is rebuilt with classified edges. zoomFactor maps a
 * clamped zoom level to a scale.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.geometry.Offset
import com.dk.pelsaza.model.Pelsaza
import com.dk.pelsaza.model.buildPelsazaWithClassifiedEdges
import com.dk.pelsaza.model.layout.LayoutConfig

object TreeLayoutHelper {
    fun layout(
        pelsaza: Pelsaza,
        rootId: String,
        config: LayoutConfig,
        scale: Float,
        offsets: Map<String, Offset>,
    ): Pelsaza {
        // A canvas with zero or negative size, or an empty graph, returns the input unchanged.
        if (config.width <= 0f || config.height <= 0f || pelsaza.nodes.isEmpty()) return pelsaza
        // An unknown rootId falls back to the first key in the nodes map's iteration order.
        val resolvedRootId = rootId.takeIf { it in pelsaza.nodes } ?: pelsaza.nodes.keys.first()
        val children: Map<String, List<String>> = pelsaza.edges.groupBy { it.fromId }
            .mapValues { (_, edges) -> edges.map { it.toId }.distinct() }
        // Scale is floored at 0.92 for all gaps; for example, scale 0.5 gives a columnGap of 330 ×
        // 0.92 = 303.6.
        val columnGap = 330f * scale.coerceAtLeast(0.92f)
        val rowGap = 168f * scale.coerceAtLeast(0.92f)
        val siblingGap = 28f * scale.coerceAtLeast(0.92f)

        val visited = mutableSetOf<String>()
        val yById = mutableMapOf<String, Float>()
        val levelById = mutableMapOf<String, Int>(resolvedRootId to 0)
        var nextLeafY = 0f

        fun visit(nodeId: String, depth: Int): Float {
            // Runs even on a revisit, so a node reached by several paths takes the shallowest
            // column, while its y stays fixed by the first visit.
            levelById[nodeId] = minOf(levelById[nodeId] ?: depth, depth)
            if (!visited.add(nodeId)) return yById[nodeId] ?: nextLeafY
            // Self-loops and ids missing from nodes are dropped, and already visited children are
            // skipped, so each node is placed once.
            val childIds = children[nodeId].orEmpty()
                .filter { it in pelsaza.nodes && it != nodeId }
                .sortedWith(RootNodeComparator(compareBy<String> { id -> children[id].orEmpty().size }, pelsaza))
                .filterNot { it in visited }
            val y = if (childIds.isEmpty()) {
                val leaf = nextLeafY
                nextLeafY += rowGap
                leaf
            } else {
                // Every child except the last is shifted down by the sibling gap before averaging.
                val childYs = childIds.mapIndexed { index, childId ->
                    visit(childId, depth + 1).let {
                        if (index != childIds.lastIndex) it + siblingGap else it
                    }
                }
                // At scale 1, two children at y 0 and 168 become 28 and 168 after the sibling
                // shift, which puts the parent at (28 + 168) / 2 = 98.
                childYs.first().plus(childYs.last()).div(2f)
            }
            yById[nodeId] = y
            return y
        }

        visit(resolvedRootId, 0)
        // Nodes not reachable from the root are stacked in column 1 below the tree.
        val orphanNodes = pelsaza.nodes.keys.filter { it !in yById }.sorted()
        orphanNodes.forEach { nodeId ->
            levelById[nodeId] = 1
            yById[nodeId] = nextLeafY
            nextLeafY += rowGap
        }

        // Subtracting minY moves the topmost node to top, and the height is at least 1 so the
        // centring works for a single row.
        val minY = yById.values.minOrNull() ?: 0f
        val maxY = yById.values.maxOrNull() ?: minY
        val positionedHeight = maxOf(1f, maxY - minY)
        // At width 1000, scale 1 and column 2, x = 200 + 2 × 330 = 860.
        val left = config.width * 0.2f
        val top = (config.height / 2f) - (positionedHeight / 2f)
        val laidOut = pelsaza.nodes.values.associateBy({ it.id }) { node ->
            val col = levelById[node.id] ?: 1
            val base = Offset(
                x = left + (col * columnGap),
                y = (yById[node.id] ?: 0f) - minY + top,
            )
            // Offsets are added on top of the computed spot; a node with no entry in offsets stays
            // where the layout put it.
            val offset = offsets[node.id] ?: Offset.Zero
            base + offset
        }
        val newNodes = pelsaza.nodes.values.map { node ->
            node.copy(position = laidOut[node.id] ?: node.position)
        }
        return buildPelsazaWithClassifiedEdges(newNodes, pelsaza.edges)
    }

    /**
     * Levels outside −3..4 are clamped first, so 9 gives 2.3 and −7 gives 0.82.
     */
    fun zoomFactor(level: Int): Float = when (level.coerceIn(-3, 4)) {
        -3 -> 0.82f
        -2 -> 0.92f
        -1 -> 1.02f
        0 -> 1f
        1 -> 1.25f
        2 -> 1.55f
        3 -> 1.9f
        4 -> 2.3f
        else -> 1f
    }
}
