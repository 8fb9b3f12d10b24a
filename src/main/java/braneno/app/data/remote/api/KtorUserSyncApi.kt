package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import braneno.app.data.local.db.dao.BookQueryAction
import braneno.app.data.local.db.dao.ProgressQueryAction
import app.remote.dto.ApiResponse
import app.remote.dto.ProgressMetaResponse
import app.remote.dto.ProgressPushRequest
import app.remote.dto.ProgressSyncResponse
import app.remote.dto.ProgressUploadResponse
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.remote.http.BaseKtorApi

class KtorUserSyncApi(
    client: HttpClient,
    authTokenProvider: AuthTokenProvider
) : BaseKtorApi(client, authTokenProvider) {

    suspend fun fetchProgressMeta(bookId: String): ApiResponse<ProgressMetaResponse> {
        // The 15 is passed unchanged as the second argument of BookQueryAction; its meaning is set
        // by that type, so look there before changing it.
        val query = BookQueryAction(bookId, 15)
        return fetchWithAuth("v1/sync/progress/meta", query)
    }

    suspend fun fetchUserProgress(
        bookId: String,
        lastUpdatedAt: Long,
        taskType: Int,
        directionCode: String
    ): ApiResponse<ProgressSyncResponse> {
        // Named arguments keep the fields in the right slots whatever order ProgressQueryAction
        // declares them in.
        val query = ProgressQueryAction(
            bookId = bookId,
            taskType = taskType,
            directionCode = directionCode,
            lastUpdatedAt = lastUpdatedAt
        )
        // Pull and push both go through the authenticated helpers of BaseKtorApi, so every request
        // here carries the token from authTokenProvider.
        return fetchWithAuth("v1/sync/progress/pull", query)
    }

    suspend fun pushUserProgress(body: ProgressPushRequest): ApiResponse<ProgressUploadResponse> =
        postJsonWithAuth("v1/sync/progress/push", body)
}
