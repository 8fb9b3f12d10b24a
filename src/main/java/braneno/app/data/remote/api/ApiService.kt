/*
 * Declares suspend API contracts that each return ApiResponse: badge and leaderboard reads in
 * ApiService and the avatar upload in ApiClient. The aliases give these interfaces, and
 * PaymentApi, other names for callers.
 */
package braneno.app.data.remote.api

import app.remote.dto.ApiResponse

interface ApiService {
    suspend fun getUserBadges(): ApiResponse<UserBadgesResponseDto>

    suspend fun getLeaderboard(limit: Int, period: String, type: String): ApiResponse<LeaderboardResponseDto>

    suspend fun getLeaderboardMyRank(period: String, type: String): ApiResponse<LeaderboardMyRankDto>
}

typealias AchievementApi = ApiService

typealias ApiResponseHandler = PaymentApi

interface ApiClient {
    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): ApiResponse<AvatarUploadResponse>
}

typealias AvatarUploadApi = ApiClient
