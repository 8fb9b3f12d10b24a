/*
 * Serializable easiness settings, where defaults fill any field absent from decoded input.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReviewAlgorithmParams(
    val initialEasiness: Double = 2.5,
    val minEasiness: Double = 1.3,
    val maxEasiness: Double = 2.5,
)
