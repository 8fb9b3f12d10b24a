package braneno.app.data.remote.api

import app.remote.dto.ApiResponse
import braneno.fu.app.data.remote.api.KtorContentApi

interface ApiService {
    suspend fun getUserBadges(): ApiResponse<UserBadgesResponseDto>

    suspend fun getLeaderboard(limit: Int, period: String, type: String): ApiResponse<LeaderboardResponseDto>

    suspend fun getLeaderboardMyRank(period: String, type: String): ApiResponse<LeaderboardMyRankDto>
}

typealias AchievementApi = ApiService

typealias UserApi = KtorContentApi

typealias ApiResponseHandler = PaymentApi

interface ApiClient {
    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): ApiResponse<AvatarUploadResponse>
}

typealias AvatarUploadApi = ApiClient
