/*
 * Turns a graph into one with node positions, chosen by the config's kind: a custom provider, a
 * layered layout or a force simulation. The layered layout gives each node the longest path to it
 * over edges not typed BACK or SELF_LOOP, then spreads each level's nodes evenly around the centre
 * line. The force layout starts nodes on a circle and runs a fixed number of steps of pairwise
 * repulsion, springs along edges and damped velocity. Both return an empty graph unchanged and
 * keep nodes' other fields.
 */
package com.dk.pelsaza.model.layout

import androidx.compose.ui.geometry.Offset
import com.dk.pelsaza.model.EdgeType
import com.dk.pelsaza.model.Pelsaza
import kotlin.math.max
import kotlin.math.sqrt

/** Places the graph's nodes as [config] says; positions are in dp within width x height. */
fun layout(pelsaza: Pelsaza, config: LayoutConfig): Pelsaza = when (config) {
    is LayoutConfig.Custom -> config.provider(pelsaza, config)
    is LayoutConfig.Hierarchical -> hierarchical(pelsaza, config)
    is LayoutConfig.ForceDirected -> forceDirected(pelsaza, config)
}

private fun hierarchical(pelsaza: Pelsaza, config: LayoutConfig.Hierarchical): Pelsaza {
    if (pelsaza.nodes.isEmpty()) return pelsaza
    // Longest path from the sources over the acyclic (non-back, non-loop) edges gives each level.
    val dag = pelsaza.edges.filter { it.type != EdgeType.BACK && it.type != EdgeType.SELF_LOOP }
    // Counts only the kept edges, so a node whose in-edges are all back edges starts at indegree 0
    // as a source.
    val indegree = pelsaza.nodes.keys.associateWith { id -> dag.count { it.toId == id } }.toMutableMap()
    val level = pelsaza.nodes.keys.associateWith { 0 }.toMutableMap()
    val queue = ArrayDeque(indegree.filterValues { it == 0 }.keys)
    while (queue.isNotEmpty()) {
        val id = queue.removeFirst()
        dag.filter { it.fromId == id }.forEach { edge ->
            level[edge.toId] = max(level.getValue(edge.toId), level.getValue(id) + 1)
            indegree[edge.toId] = indegree.getValue(edge.toId) - 1
            // A node is queued only once all its in-edges are processed, so its level is final
            // when its own edges are taken.
            if (indegree[edge.toId] == 0) queue.addLast(edge.toId)
        }
    }
    val byLevel = pelsaza.nodes.keys.groupBy { level.getValue(it) }
    val positions = HashMap<String, Offset>()
    byLevel.forEach { (lvl, ids) ->
        val start = -(ids.size - 1) * config.nodeSpacing / 2f
        ids.forEachIndexed { i, id ->
            val along = lvl * config.levelSpacing + config.nodeSize
            val across = start + i * config.nodeSpacing + config.height / 2f
            positions[id] = if (config.direction == LayoutDirection.HORIZONTAL) Offset(along, across)
            else Offset(start + i * config.nodeSpacing + config.width / 2f, along)
        }
    }
    return pelsaza.copy(nodes = pelsaza.nodes.mapValues { (id, node) -> node.copy(position = positions.getValue(id)) })
}

private fun forceDirected(pelsaza: Pelsaza, config: LayoutConfig.ForceDirected): Pelsaza {
    val ids = pelsaza.nodes.keys.toList()
    if (ids.isEmpty()) return pelsaza
    val cx = config.width / 2f
    val cy = config.height / 2f
    // Start on a circle so the result is the same on every run.
    val pos = ids.mapIndexed { i, _ ->
        val a = 2.0 * Math.PI * i / ids.size
        // Radius 100 around the centre; 4 nodes start at 0, 90, 180 and 270 degrees.
        Offset(cx + 100f * kotlin.math.cos(a).toFloat(), cy + 100f * kotlin.math.sin(a).toFloat())
    }.toTypedArray()
    val index = ids.withIndex().associate { it.value to it.index }
    val vel = Array(ids.size) { Offset.Zero }
    repeat(config.iterations) {
        val force = Array(ids.size) { Offset.Zero }
        for (i in ids.indices) for (j in ids.indices) if (i != j) {
            val d = pos[i] - pos[j]
            // At least 1, so two nodes at the same point don't divide by zero.
            val dist = max(sqrt(d.x * d.x + d.y * d.y), 1f)
            // A unit vector away from j, scaled by repulsionStrength / dist, so the push shrinks
            // as nodes separate.
            force[i] += d / dist * (config.repulsionStrength / dist)
        }
        pelsaza.edges.forEach { e ->
            val a = index.getValue(e.fromId)
            val b = index.getValue(e.toId)
            val pull = (pos[b] - pos[a]) * config.attractionStrength
            force[a] += pull
            // Equal and opposite pulls, a spring proportional to the distance between the two
            // ends.
            force[b] -= pull
        }
        for (i in ids.indices) {
            // Velocity accumulates force and is multiplied by damping each step; with damping
            // below 1 it decays once forces balance.
            vel[i] = (vel[i] + force[i]) * config.damping
            pos[i] += vel[i]
        }
    }
    return pelsaza.copy(nodes = pelsaza.nodes.mapValues { (id, node) -> node.copy(position = pos[index.getValue(id)]) })
}
