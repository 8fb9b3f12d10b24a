/*
 * Holds user identity, study progress, VIP status and current-book values for one profile view.
 */
package app.model

/**
 * Every field has a default, so ProfilePageData() builds an empty placeholder instance.
 */
data class ProfilePageData(
    val userId: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val avatarUpdatedAt: Long = 0L,
    val level: Int = 1,
    val lifetimeWords: Int = 0,
    val consecutiveDays: Int = 0,
    val isVip: Boolean = false,
    val vipExpireTime: Long? = null,
    val validStudyDays: Int = 0,
    val energyCount: Int = 0,
    val currentBookId: String = "",
    val currentBookName: String = ""
)
