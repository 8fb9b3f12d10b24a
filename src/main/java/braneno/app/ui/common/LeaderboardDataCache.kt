/*
 * Keeps leaderboard responses in an in-memory map guarded by one mutex and mirrors each response
 * as JSON in the key-value store. getPages asks getResponse once per period. getResponse builds
 * the key from the stored user and book, reloads the persisted copy, and serves it if it holds at
 * least limit entries; otherwise it fetches and stores a fresh response, falling back to the cache
 * if the fetch fails. refreshMyRank fetches only the caller's rank and score for both periods,
 * patches the cached response and publishes an event on the flow returned by listenerFlow.
 */
package braneno.app.ui.common

import coil3.network.g
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.ApiService
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.LeaderboardResponseDto

/**
 * 排行榜数据缓存
 *
 * 缓存定义：
 * - 缓存数据：全局排行榜（周榜 + 月榜）的响应
 * - 缓存时效：缓存 key 带当天日期，跨天即失效
 * - 持久化：通过 [SharedAppKVManager] 在冷启动后复原
 *
 * 缓存 key 维度：userId、bookId、leaderboardType、period、日期
 */
internal object LeaderboardDataCache {
    /**
     * Mutex is not reentrant, so helpers called inside withLock (readCached, writeCached,
     * fetchAndCacheLocked) must never lock it again.
     */
    private val mutex = Mutex()
    private val cache = mutableMapOf<CacheKey, CacheEntry>()
    /**
     * There is no replay, so events emitted while nobody collects are lost. The 16 extra slots let
     * tryEmit succeed while subscribers lag; once they are full, tryEmit returns false and the
     * event is dropped.
     */
    private val events =
        MutableSharedFlow<LeaderboardRefreshEvent>(
            extraBufferCapacity = 16,
        )
    private val refreshEvents = events.asSharedFlow()
    private val json =
        g.c {
            // Lets persisted or received JSON carry fields the DTO does not declare.
            it.ignoreUnknownKeys = true
            // Null properties are omitted when encoding, and absent nullable fields decode as
            // null.
            it.explicitNulls = false
        }

    fun listenerFlow(): SharedFlow<LeaderboardRefreshEvent> = refreshEvents

    /** 把缓存响应截到指定条数（缓存可能存了超过 limit 的快照） */
    private fun limitPages(
        response: LeaderboardResponseDto,
        limit: Int,
    ): LeaderboardResponseDto {
        // Returns the same instance when already within limit; for example, 50 entries with limit
        // 20 become the first 20, with all top-level fields copied unchanged.
        if (response.entries.size <= limit) return response
        return response.copy(entries = response.entries.take(limit))
    }

    /** 读已持久化的一整份排行榜（持锁调用；读取或解析失败时返回 null） */
    private fun readCached(
        kv: SharedAppKVManager,
        key: CacheKey,
    ): LeaderboardResponseDto? {
        // Missing, blank, unparsable or throwing reads all yield null, which callers treat as a
        // cache miss.
        return runCatching {
            kv.getString(key.leaderboardCacheKey())
                ?.takeIf { it.isNotBlank() }
                ?.let { json.decodeFromString(LeaderboardResponseDto.serializer(), it) }
        }.getOrNull()
    }

    /**
     * 把整份排行榜转成可展示的 [Leaderboard]：currentUserRank/currentUserScore
     * 对周榜/月榜一律取自响应顶层。
     */
    private fun toLeaderboard(
        response: LeaderboardResponseDto?,
        period: LeaderboardPeriod,
    ): Leaderboard? {
        val r = response ?: return null
        // An empty list maps to null, the same as a missing response.
        if (r.entries.isEmpty()) return null
        // A rank of zero or below falls back to the position, so an entry at index 2 with rank 0
        // gets rank 3. avatarIndex is always the list position, whatever the rank.
        val entries = r.entries.mapIndexed { index, it ->
            val serverRank = if (it.rank > 0) it.rank else index + 1
            LeaderboardEntry(
                id = it.userId,
                name = it.nickname,
                rank = serverRank,
                score = it.score,
                avatarIndex = index,
                avatarUrl = it.avatarUrl,
                subtitle = it.subtitle,
                isCurrentUser = it.isCurrentUser,
            )
        }
        return Leaderboard(
            period = period,
            entries = entries,
            currentUserRank = r.currentUserRank,
            currentUserScore = r.currentUserScore,
        )
    }

    /**
     * Encodes the full, untrimmed response under the same key that readCached uses; a failure is
     * swallowed, leaving only the in-memory copy updated.
     */
    private fun writeCached(
        kv: SharedAppKVManager,
        key: CacheKey,
        response: LeaderboardResponseDto,
    ) {
        runCatching {
            kv.setString(
                key.leaderboardCacheKey(),
                json.encodeToString(LeaderboardResponseDto.serializer(), response),
            )
        }
    }

    /**
     * 调用接口拉取排行榜并写入内存 + 持久化缓存（持锁）。
     * 成功后返回截到 [limit] 的响应；失败返回 null。
     */
    private suspend fun fetchAndCacheLocked(
        kv: SharedAppKVManager,
        api: ApiService,
        key: CacheKey,
        limit: Int,
    ): LeaderboardResponseDto? {
        val response = runCatching {
            // A failing cast, a thrown call or an unsuccessful response all become null, and the
            // early return leaves both caches untouched.
            with(api as KtorAchievementApi) {
                val resp = getLeaderboard(limit, key.period, key.type)
                if (resp.isSuccess) resp.data else null
            }
        }.getOrNull() ?: return null
        // The full response is stored before trimming, so a later call with a larger limit can be
        // served from it.
        cache[key] = CacheEntry(response)
        writeCached(kv, key, response)
        return limitPages(response, limit)
    }

    /**
     * 获取全局排行榜：返回 [周榜, 月榜]（按前端展示顺序 WEEKLY, MONTHLY）；
     * 排名列表缓存命中直接返回；否则调接口拉取并缓存。周榜/月榜各自独立调用接口、独立缓存。
     */

    suspend fun getPages(
        kv: SharedAppKVManager,
        api: ApiService,
        leaderboardType: String,
        limit: Int,
    ): List<Leaderboard?> {
        // The periods are fetched one after another, each taking the mutex separately; a failure
        // for one leaves only its slot null.
        val weeklyResponse = getResponse(kv, api, leaderboardType, "weekly", limit)
        val monthlyResponse = getResponse(kv, api, leaderboardType, "monthly", limit)
        return listOf(
            toLeaderboard(weeklyResponse, LeaderboardPeriod.WEEKLY),
            toLeaderboard(monthlyResponse, LeaderboardPeriod.MONTHLY),
        )
    }

    /**
     * 获取榜单全部数据（**列表 + 自己的名次快照**），缓存命中直接返回，否则调接口拉取并缓存。
     *
     * 查询顺序：持久化副本（冷启动恢复）→ 内存快照 → 接口；接口失败时退回已有缓存。返回时截到 [limit]。
     */

    suspend fun getResponse(
        kv: SharedAppKVManager,
        api: ApiService,
        leaderboardType: String,
        period: String,
        limit: Int,
    ): LeaderboardResponseDto? {
        // A missing user id becomes an empty string and a blank book id becomes default, so such
        // callers share keys.
        val userId = kv.userId.orEmpty()
        val bookId = kv.currentBookId.ifBlank { "default" }
        val key = CacheKey(userId, bookId, leaderboardType, period, g.M())

        // A cached list with fewer entries than limit counts as a miss, so a board whose total
        // size is below limit is fetched again on every call.
        return mutex.withLock {
            // 1. 先看持久化副本（冷启动/进程杀死后仍能复原）
            readCached(kv, key)?.let { cache[key] = CacheEntry(it) }
            // 2. 命中且条数足够时直接返回
            cache[key]?.let { if (it.response.entries.size >= limit) return@withLock limitPages(it.response, limit) }
            // 3. 未命中 → 调接口拉取并缓存；拉取失败时用已有缓存兜底
            val response = fetchAndCacheLocked(kv, api, key, limit)
            // A fresh response is already trimmed. On fetch failure, the cached copy, possibly
            // shorter than limit, is returned; if nothing is cached, the result is null.
            val returned = response ?: cache[key]?.let { limitPages(it.response, limit) }
            returned
        }
    }

    /**
     * 用接口刷新自己的名次快照，更新缓存中的 currentUserRank / currentUserScore 后回写持久化，
     * 并发出 [LeaderboardRefreshEvent]。没有已缓存的榜单时不做更新。
     */
    private suspend fun refreshMyRank(kv: SharedAppKVManager,api: ApiService, leaderboardType: String, period: String) {
        val userId = kv.userId.orEmpty()
        val bookId = kv.currentBookId.ifBlank { "default" }
        val key = CacheKey(userId, bookId, leaderboardType, period, g.M())
        // The rank request runs before the mutex is taken, so it does not block getResponse; any
        // failure returns without touching the cache or emitting.
        val myRank =
            runCatching {
                with(api as KtorAchievementApi) {
                    val resp = getLeaderboardMyRank(period, leaderboardType)
                    if (resp.isSuccess) resp.data else null
                }
            }.getOrNull() ?: return

        mutex.withLock {
            // Only an existing board is patched; with neither a memory nor a persisted copy,
            // nothing is updated and no event is sent.
            val base = cache[key]?.response ?: readCached(kv, key) ?: return@withLock
            // generatedAt comes from the rank reply only when it is positive; the entries list and
            // each entry's rank are left as they were.
            val updated =
                base.copy(
                    generatedAt = myRank.generatedAt.takeIf { it > 0 } ?: base.generatedAt,
                    currentUserRank = myRank.currentUserRank,
                    currentUserScore = myRank.score,
                )
            cache[key] = CacheEntry(updated)
            writeCached(kv, key, updated)
            // Sent after both the memory and persisted copies hold the new rank and score.
            events.tryEmit(
                LeaderboardRefreshEvent(
                    leaderboardType = leaderboardType,
                    period = period,
                    currentUserRank = myRank.currentUserRank,
                    currentUserScore = myRank.score,
                ),
            )
        }
    }

    /** 依次刷新周榜和月榜的自己名次快照 */
    suspend fun refreshMyRank(kv: SharedAppKVManager,api: ApiService, leaderboardType: String) {
        // Weekly is refreshed before monthly; a failure for weekly returns normally, so monthly
        // still runs.
        refreshMyRank(kv,api, leaderboardType, "weekly")
        refreshMyRank(kv,api, leaderboardType, "monthly")
    }
}
