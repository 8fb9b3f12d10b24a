/*
 * Serializable entry for one root, holding its meaning and explanation, its word graph, a content
 * version, an update time and a deletion flag.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyGraph(
    val root: String,
    val rootMeaning: String,
    val rootExplanation: String,
    val graph: RootFamilyGraphData,
    val contentVersion: Int,
    val lastUpdated: Long,
    val isDeleted: Boolean
)
