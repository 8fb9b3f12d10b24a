package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class StudyStrategy(
    val dailyTargetRange: IntRangeConfig = IntRangeConfig(),  // 建议每日目标范围
    val reviewAlgorithmParams: ReviewAlgorithmParams = ReviewAlgorithmParams(),  // 复习算法参数
    val newWordLimit: Int = 50,  // 建议新词学习上限
    val recommendationWeight: Float = 0.5f  // 推荐比例
)
