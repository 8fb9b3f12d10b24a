/*
 * Room entity that stores one row per earned badge in the user_badges table, with an index on
 * category to speed up lookups by category.
 */
package braneno.fu.app.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 用户徽章表 — 存储已获得的徽章
 */
@Entity(
    tableName = "user_badges",
    indices = [Index(value = ["category"])]
)
/**
 * Because badgeId is the primary key, a badge can appear at most once. isDisplayed starts as
 * false, and unlockedAt has no default, so every caller must supply it.
 */
data class UserBadgeEntity(
    @PrimaryKey
    @ColumnInfo(name = "badge_id") val badgeId: String,
    @ColumnInfo(name = "badge_name") val badgeName: String,
    @ColumnInfo(name = "badge_icon") val badgeIcon: String,
    val description: String,
    val category: String,
    val rarity: Int,
    @ColumnInfo(name = "is_displayed") val isDisplayed: Boolean = false,
    @ColumnInfo(name = "unlocked_at") val unlockedAt: Long
)
