package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 学习策略数据
 */
@Serializable
data class StudyStrategy(
    val dailyTargetRange: IntRangeConfig = IntRangeConfig(),
    val reviewAlgorithmParams: ReviewAlgorithmParams = ReviewAlgorithmParams(),
    val newWordLimit: Int = 50,
    val recommendationWeight: Float = 0.5f
)
