package com.dk.pelsaza.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

@Immutable
data class NodeDimensions(val width: Dp, val height: Dp)

@Immutable
data class PelsazaNode(
    val id: String,
    val position: Offset = Offset.Zero,
    val dimensions: NodeDimensions? = null,
)

@Immutable
data class PelsazaEdge(
    val fromId: String,
    val toId: String,
    val type: EdgeType = EdgeType.FORWARD,
    val fromAnchor: String? = null,
    val toAnchor: String? = null,
)

/** A directed graph: nodes by id and the edges between them. */
@Immutable
data class Pelsaza(
    val nodes: Map<String, PelsazaNode> = emptyMap(),
    val edges: List<PelsazaEdge> = emptyList(),
) {
    /**
     * Nodes with no entry in measured keep their current dimensions; entries for ids that are not
     * nodes are ignored.
     */
    fun withMeasuredDimensions(measured: Map<String, NodeDimensions>): Pelsaza =
        copy(nodes = nodes.mapValues { (id, node) -> measured[id]?.let { node.copy(dimensions = it) } ?: node })
}

/**
 * Collects nodes and edges; edge typing and dropping edges to unknown ids happen in build.
 */
class PelsazaBuilder {
    private val nodeList = LinkedHashMap<String, PelsazaNode>()
    private val edgeList = mutableListOf<PelsazaEdge>()

    fun nodes(vararg ids: String) = nodes(ids.asList())

    /**
     * A repeated id keeps its first node and its first place in the order.
     */
    fun nodes(ids: List<String>) = ids.forEach { nodeList.getOrPut(it) { PelsazaNode(it) } }

    fun edges(vararg pairs: Pair<String, String>) = pairs.forEach { edgeList += PelsazaEdge(it.first, it.second) }

    fun build(): Pelsaza = buildPelsazaWithClassifiedEdges(nodeList.values.toList(), edgeList)
}

fun buildPelsaza(block: PelsazaBuilder.() -> Unit): Pelsaza = PelsazaBuilder().apply(block).build()

/**
 * Builds the graph and types every edge by a depth-first walk: tree/forward edges FORWARD, edges
 * back to an open ancestor BACK, edges to a finished node CROSS, a node to itself SELF_LOOP.
 * Edges naming an unknown node are dropped.
 */
fun buildPelsazaWithClassifiedEdges(nodes: List<PelsazaNode>, edges: List<PelsazaEdge>): Pelsaza {
    val byId = nodes.associateBy { it.id }
    // From here on every edge's endpoints are known nodes, so lookups by id cannot miss.
    val valid = edges.filter { it.fromId in byId && it.toId in byId }
    val out = valid.groupBy { it.fromId }
    val open = HashSet<String>()
    val done = HashSet<String>()
    val types = HashMap<PelsazaEdge, EdgeType>()
    fun visit(id: String) {
        open += id
        for (edge in out[id].orEmpty()) {
            types[edge] = when {
                edge.fromId == edge.toId -> EdgeType.SELF_LOOP
                // The node itself is open while its edges are walked, so the self-loop test must
                // come first.
                edge.toId in open -> EdgeType.BACK
                edge.toId in done -> EdgeType.CROSS
                else -> EdgeType.FORWARD.also { visit(edge.toId) }
            }
        }
        open -= id
        done += id
    }
    // Roots are taken in list order, so the same graph listed in another order can type its edges
    // differently.
    nodes.forEach { if (it.id !in done) visit(it.id) }
    // Every valid edge starts at a visited node, so each one has a type by now.
    return Pelsaza(byId, valid.map { it.copy(type = types[it] ?: EdgeType.FORWARD) })
}
