package braneno.app.data.remote.api

import dto.ApiResponse
import app.remote.dto.RewardAdSessionData
import app.remote.dto.RewardAdStatusData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import braneno.fu.app.data.remote.http.BaseKtorApi

// The reward-ad session creation and reward-ad status lookup suspend functions.
// Each sends a request with the current token, sends it once more when the base
// class asks for a retry, and decodes the ApiResponse body.
class KtorAuthApi(
    client: HttpClient
) : BaseKtorApi(client) {

    suspend fun createRewardAdSession(): ApiResponse<RewardAdSessionData> {
        val path = "v1/user/energy/reward/ad/session"
        val block: HttpRequestBuilder.() -> Unit = {}
        val token = resolveToken(true)
        var response = client.post {
            method = HttpMethod.Post
            url(path)
            applyToken(this, token)
            block()
        }
        // At most one retry; whether it happens is decided by the base class from the status and
        // the token that was sent, so a second failure is returned as is.
        if (shouldRetry(true, response.status, token)) {
            response = client.post {
                method = HttpMethod.Post
                url(path)
                // The retry uses authorize instead of the captured token, so the header comes from
                // a fresh lookup rather than the value that just failed.
                authorize(this, true)
                block()
            }
        }
        // Decodes whichever response came last, including an error status.
        return response.body()
    }

    suspend fun getRewardAdStatus(): ApiResponse<RewardAdStatusData> {
        val path = "v1/user/energy/reward/ad/status"
        // Empty builder keeps both attempts configured identically.
        val block: HttpRequestBuilder.() -> Unit = {}
        val token = resolveToken(true)
        var response = client.get(path) {
            applyToken(this, token)
            block()
        }
        if (shouldRetry(true, response.status, token)) {
            response = client.get(path) {
                authorize(this, true)
                block()
            }
        }
        return response.body()
    }
}
