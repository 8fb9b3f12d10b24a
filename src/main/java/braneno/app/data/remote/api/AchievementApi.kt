/*
 * Turns AchievementApi calls into plain lists. A thrown exception, an unsuccessful response or
 * missing data each give an empty list. Unlocked server badges become local UserBadgeEntity rows.
 * sanitizeName replaces backslash, double quote and slash with underscores.
 */
package braneno.app.data.remote.api

import braneno.fu.app.data.local.db.entity.UserBadgeEntity

/** 将文件系统不安全的字符替换为下划线 */
fun sanitizeName(name: String): String = name
    .replace("\\", "_")
    .replace("\"", "_")
    .replace("/", "_")

/** 拉取排行榜，失败返回空列表 */
suspend fun AchievementApi.getLeaderboardEntries(type: String, period: String, limit: Int): List<LeaderboardEntryDto> {
    return runCatching {
        val response = getLeaderboard(limit = limit, type = type, period = period)
        // A successful response with null data also gives an empty list, so callers cannot tell an
        // empty leaderboard from a failed call.
        if (response.isSuccess) response.data?.entries ?: emptyList() else emptyList()
    }.getOrElse { emptyList() }
}

/** 拉取云端已解锁勋章并转为本地实体，失败返回空列表 */
suspend fun AchievementApi.getUnlockedBadgeEntities(): List<UserBadgeEntity> {
    return runCatching {
        val response = getUserBadges()
        // return@runCatching only leaves the lambda, so these early exits still end in the
        // empty-list fallback.
        if (!response.isSuccess) return@runCatching emptyList()
        val dto = response.data ?: return@runCatching emptyList()
        // For example, three badges with one unlocked give a one-element list.
        dto.badges.filter { it.isUnlocked }.map {
            // Only unlocked badges reach this point; isDisplayed keeps the server's display setting.
            UserBadgeEntity(
                badgeId      = it.badgeId,
                badgeName    = it.badgeName,
                badgeIcon    = it.badgeIcon,
                description  = it.description,
                category     = it.category,
                rarity       = it.rarity,
                isDisplayed  = it.isDisplayed,
                unlockedAt   = it.unlockedAt
            )
        }
    }.getOrElse { emptyList() }
}
