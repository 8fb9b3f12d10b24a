package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import app.remote.dto.ApiResponse
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.data.remote.http.BaseKtorApi

/**
 * Ktor implementation of [ApiService] for user badges and leaderboards.
 *
 * Each request carries the auth token and is sent again when [BaseKtorApi] asks for a retry.
 *
 * @param client Ktor HttpClient for making HTTP requests
 * @param authProvider Provider of the auth token
 */
class KtorAchievementApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2?,
) : BaseKtorApi(client, authProvider), ApiService {

    /**
     * Takes no parameters; the badges returned are those of the user the auth token identifies.
     */
    override suspend fun getUserBadges(): ApiResponse<UserBadgesResponseDto> =
        authorizedGet("v1/user/badges")

    /**
     * Fetches a leaderboard.
     *
     * @param limit Maximum number of entries to return
     * @param period Path segment selecting the leaderboard
     * @param type Leaderboard type, sent as a query parameter
     * @return ApiResponse containing the leaderboard
     */
    override suspend fun getLeaderboard(limit: Int, period: String, type: String): ApiResponse<LeaderboardResponseDto> =
        authorizedGet("v1/leaderboards/$period") {
            // The limit caps how many entries come back; it is appended as a query parameter next
            // to type rather than placed in the path.
            parameter("limit", limit)
            parameter("type", type)
        }

    /**
     * The period is inserted into the path unencoded, so it must be a single valid path segment,
     * as in getLeaderboard.
     */
    override suspend fun getLeaderboardMyRank(period: String, type: String): ApiResponse<LeaderboardMyRankDto> =
        authorizedGet("v1/leaderboards/$period/my-rank") {
            parameter("type", type)
        }

}
