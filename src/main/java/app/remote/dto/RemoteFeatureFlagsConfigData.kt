/*
 * Holds remote feature switches decoded from JSON; snake_case keys map to properties through
 * @SerialName.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every flag defaults to true, so an absent key leaves its feature on.
 */
@Serializable
data class RemoteFeatureFlagsConfigData(
    @SerialName("word_ring_enabled") val wordRingEnabled: Boolean = true,
    @SerialName("root_review_enabled") val rootReviewEnabled: Boolean = true,
    @SerialName("dictionary_sync_enabled") val dictionarySyncEnabled: Boolean = true,
    @SerialName("payment_enabled") val paymentEnabled: Boolean = true,
    @SerialName("leaderboard_enabled") val leaderboardEnabled: Boolean = true
)
