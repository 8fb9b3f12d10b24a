package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * A response with no entries decodes to an empty list, and a missing rank or score becomes 0.
 */
@Serializable
data class LeaderboardResponseDto(
    val type: String = "study",
    val period: String = "weekly",
    val generatedAt: Long = 0L,
    val currentUserRank: Int = 0,
    val currentUserScore: Int = 0,
    val entries: List<LeaderboardEntryDto> = emptyList(),
)
