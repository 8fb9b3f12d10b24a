/*
 * Carries one reward-ad claim as snake_case JSON, including an idempotency key and the watch time
 * as a Long.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * No field has a default; only network accepts null.
 */
@Serializable
data class RewardAdClaimRequest(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("placement_id")
    val placementId: String,
    @SerialName("ad_unit_id")
    val adUnitId: String,
    @SerialName("network")
    val network: String?,
    @SerialName("impression_id")
    val impressionId: String,
    @SerialName("transaction_id")
    val transactionId: String,
    @SerialName("watched_at")
    val watchedAt: Long,
    @SerialName("idempotency_key")
    val idempotencyKey: String,
)
