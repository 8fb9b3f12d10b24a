package com.pelsaza.renderer

import com.dk.pelsaza.GraphController

/**
 * Drop cached entries for nodes no longer in the graph.
 */
internal fun pruneAnchorRegistry(
    state: GraphController,
    anchorRegistry: RendererState
) {
    // Ids are checked against the current graph's nodes; entries for removed nodes are dropped
    // from stateMap.
    val live = state.graph.nodes.keys
    anchorRegistry.stateMap.keys.toList().forEach { id ->
        if (id !in live) anchorRegistry.stateMap.remove(id)
    }
}
