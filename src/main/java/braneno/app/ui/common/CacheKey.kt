/*
 * Builds a colon-separated leaderboard cache key from user, book, day, type and period.
 */
package braneno.app.ui.common

/**
 * 文件作用：
 * - 定义排行榜本地缓存键的生成规则。
 *
 * 核心内容：
 * - leaderboardCacheKey 方法输出规范化字符串。
 */
data class CacheKey(
    val userId: String?,
    val bookId: String?,
    val type: String,
    val period: String,
    val day: Int,
) {
    /**
     * 生成排行榜缓存键。
     */
    fun leaderboardCacheKey(): String {
        // A null id appears in the key as the text null.
        return "leaderboard_cache:v2:$userId:$bookId:$day:$type:$period"
    }
}
