package braneno.app.data.remote.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app.remote.dto.ApiResponse
import app.remote.dto.LoginData
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.UserProfileDto
import braneno.fu.app.data.remote.http.BaseKtorApi

// Calls that fetch the user profile and log in by phone. Each request is sent
// once more when the base class decides the reply calls for a retry.
public class KtorAuthApi : BaseKtorApi() {
  public suspend fun getUserProfile(): ApiResponse<UserProfileDto> {
    // The token read here is passed on to the retry check, so the base class can compare it with
    // the current one and tell whether a newer token exists to retry with.
    val token = bearerToken(true)
    val response = client.get("v1/user/profile") {
      setAuthorizationHeader(token)
    }
    val authResponse =
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
          // The retry builds its header afresh through addAuthHeader instead of reusing the first
          // token, so any replacement is picked up.
          client.get("v1/user/profile") {
            addAuthHeader(true)
          }
        } else {
          response
        }
    return authResponse.body()
  }

  public suspend fun loginByPhone(request: PhoneLoginRequest): ApiResponse<LoginData> {
    val response = client.post("v1/auth/login/phone") {
      setBody<Any>(request)
    }
    val authResponse =
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
          client.post("v1/auth/login/phone") {
            addAuthHeader(false)
            // The body must be set again because the retry is a new request.
            setBody<Any>(request)
          }
        } else {
          response
        }
    return authResponse.body()
  }
}
