/*
 * Serializable link from one node id to another with a formula; explanation defaults to null and
 * type to "derived".
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyGraphEdge(
    val from: String,
    val to: String,
    val formula: String,
    val explanation: String? = null,
    val type: String = "derived"
)
