/*
 * Serializable node and edge lists for one root; either list is empty when absent from the input.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyGraphData(
    val root: String,
    val nodes: List<RootFamilyGraphNode> = emptyList(),
    val edges: List<RootFamilyGraphEdge> = emptyList()
)
