/*
 * Calls three progress-sync endpoints: metadata and pull go through the inherited authorizedGet,
 * and push goes through authorizedPost. The constructor's client and authTokenProvider are handed
 * straight to BaseKtorApi. The two reads pass their query values in a request block.
 */
package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import braneno.app.data.local.db.dao.ProgressQueryAction
import app.remote.dto.ApiResponse
import app.remote.dto.ProgressMetaResponse
import app.remote.dto.ProgressPushRequest
import app.remote.dto.ProgressSyncResponse
import app.remote.dto.ProgressUploadResponse
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.data.remote.http.BaseKtorApi

class KtorUserSyncApi(
    client: HttpClient,
    authTokenProvider: HttpRequestBuilder2
) : BaseKtorApi(client, authTokenProvider) {

    suspend fun fetchProgressMeta(bookId: String): ApiResponse<ProgressMetaResponse> {
        // Only book_id is sent as a query parameter.
        val query: io.ktor.client.request.HttpRequestBuilder.() -> Unit = { parameter("book_id", bookId) }
        return authorizedGet("v1/sync/progress/meta", block = query)
    }

    suspend fun fetchUserProgress(
        bookId: String,
        lastUpdatedAt: Long,
        taskType: Int,
        directionCode: String
    ): ApiResponse<ProgressSyncResponse> {
        // The arguments are remapped: taskType becomes limit, lastUpdatedAt becomes cursor and
        // directionCode becomes deviceId.
        val query = ProgressQueryAction(
            limit = taskType,
            cursor = lastUpdatedAt,
            bookId = bookId,
            deviceId = directionCode
        )
        return authorizedGet("v1/sync/progress/pull", block = query)
    }

    /**
     * The request object goes through as the POST body.
     */
    suspend fun pushUserProgress(body: ProgressPushRequest): ApiResponse<ProgressUploadResponse> =
        authorizedPost("v1/sync/progress/push", body)
}
