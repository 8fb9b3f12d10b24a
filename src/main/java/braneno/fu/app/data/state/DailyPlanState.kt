/*
 * Holds the daily plan: learned and total counts per stage and for primary roots, review counts,
 * the day key, the target and reminder settings.
 */
package braneno.fu.app.data.state

/**
 * No field has a default, so building one needs all fourteen values.
 */
data class DailyPlanState(
    // 核心阶段
    val learnedCountCore: Int,
    val totalCountCore: Int,
    // 原始词根（核心阶段）
    val learnedPrimaryRootCountCore: Int,
    val totalPrimaryRootCountCore: Int,
    // 基础阶段
    val learnedCountBasic: Int,
    val totalCountBasic: Int,
    // 二阶拓展阶段
    val learnedCountExtension: Int,
    val totalCountExtension: Int,
    // 复习
    val reviewCount: Int,
    val reviewTotal: Int,
    val dayKey: Int,
    val dailyTarget: Int,
    val notificationEnabled: Boolean,
    val reminderTime: String,
)
