package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 广告奖励领取请求 DTO
 */
@Serializable
data class RewardAdClaimRequest(
    val sessionId: String,
    val placementId: String,
    val adUnitId: String,
    val network: String?,
    val impressionId: String,
    val transactionId: String,
    val watchedAt: Long,
    val idempotencyKey: String
)
