/*
 * Holds the user's profile, VIP status and study totals; the defaults describe a level-1 user
 * without an id.
 */
package braneno.fu.app.data.state

data class SessionState(
    val userId: String? = null,
    val nickname: String? = null,
    val userLevel: Int = 1,
    val totalExperience: Long = 0L,
    val energyCount: Int = 0,
    val isVip: Boolean = false,
    val vipExpireTime: Long? = null,
    // 学习统计
    val consecutiveDays: Int = 0,
    val totalStudyDays: Int = 0,
    val cumulativeLearnedCount: Int = 0,
)
