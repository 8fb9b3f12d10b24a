package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable; order gives this entry's position within the evolution sequence.
 */
@Serializable
data class MeaningEvolution(
    val order: Int, // Order in evolution
    val meaning: String, // Meaning at this stage
    val example: String // Example sentence
)
