/*
 * Uploads a user avatar in three steps, in order: it asks the API for an upload token, posts the
 * image bytes as a multipart form straight to the storage host named in that token, then asks the
 * API to confirm the stored key. A failed token or upload step returns an error response at once,
 * so the confirm call is skipped. Only the token's key, upload token and avatar URL are carried
 * between steps.
 */
package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import app.logging.Logger2
import app.remote.dto.ApiResponse
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.domain.config.AppConfig2

class KtorAvatarUploadApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2
) : BaseKtorApi(client, authProvider), ApiClient {

    override suspend fun uploadAvatar(
        fileName: String,
        mimeType: String,
        bytes: ByteArray
    ): ApiResponse<AvatarUploadResponse> {
        Logger2.debug(
            "AvatarUploadApi",
            "POST v1/user/avatar/upload-token fileName=$fileName mimeType=$mimeType bytes=${bytes.size}"
        )
        val tokenHttp = client.post {
            method = HttpMethod.Post
            url("v1/user/avatar/upload-token")
            addAuthHeader(this, true)
            setBody(AvatarUploadTokenRequest(fileName = fileName, mimeType = mimeType))
        }
        // The body is decoded as an API envelope, and its code and message are returned unchanged
        // if the token step fails.
        val tokenResp = tokenHttp.body<ApiResponse<AvatarUploadTokenResponse>>()
        val token = tokenResp.data
        // These blank-defaulted copies feed only the log line below; the checks after it read
        // token directly.
        val tokenKey = token?.key.orEmpty()
        val tokenUploadHost = token?.uploadHost.orEmpty()
        val tokenAvatarUrl = token?.avatarUrl.orEmpty()
        Logger2.debug(
            "AvatarUploadApi",
            "avatar upload token response code=${tokenResp.code} message=${tokenResp.message} key=$tokenKey uploadHost=$tokenUploadHost avatarUrl=$tokenAvatarUrl"
        )
        // A null data payload counts as failure even when the code reports success, because the
        // later steps need the key and upload token.
        if (!tokenResp.isSuccess || token == null) {
            return ApiResponse(
                code = tokenResp.code,
                data = null,
                message = tokenResp.message ?: "获取头像上传凭证失败"
            )
        }

        val uploadHost = token.uploadHost.trimEnd('/').ifBlank { "https://upload.qiniup.com" }
        Logger2.debug(
            "AvatarUploadApi",
            "POST qiniu direct upload host=$uploadHost key=${token.key} bytes=${bytes.size}"
        )
        // Direct upload to Qiniu without the API's auth and content-type headers
        val uploadHttp = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(uploadHost)
            headers.remove(HttpHeaders.Authorization)
            headers.remove(HttpHeaders.ContentType)
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append("token", token.uploadToken)
                        append("key", token.key)
                        append(
                            key = "file",
                            value = bytes,
                            headers = Headers.build {
                                // The file part's Content-Disposition carries the sanitized name,
                                // and its content type is set only when mimeType is not blank.
                                append(HttpHeaders.ContentDisposition, "filename=\"${sanitizeName(fileName)}\"")
                                if (mimeType.isNotBlank()) append(HttpHeaders.ContentType, mimeType)
                            }
                        )
                        Logger2.debug(
                            "AvatarUploadApi",
                            "qiniu multipart fields token/key/file prepared fileName=${sanitizeName(fileName)} bytes=${bytes.size}"
                        )
                    }
                )
            )
            method = HttpMethod.Post
        }.let { request ->
            client.request(request)
        }
        // On a 2xx status the body must decode, and a decode error propagates. On other statuses a
        // decode failure becomes null, so the status check below still reports the failure.
        val qiniuResp = if (uploadHttp.status.value in 200..299) {
            uploadHttp.body<QiniuUploadResponse>()
        } else {
            runCatching { uploadHttp.body<QiniuUploadResponse>() }.getOrNull()
        }
        Logger2.debug(
            "AvatarUploadApi",
            "qiniu upload response httpStatus=${uploadHttp.status.value} key=${qiniuResp?.key.orEmpty()} hash=${qiniuResp?.hash.orEmpty()} error=${qiniuResp?.error.orEmpty()}"
        )
        // An error field in the storage response or a non-2xx status aborts with the fixed code
        // 5000. The message is the storage error text, or a fallback when that text is blank.
        if (qiniuResp?.error.orEmpty().isNotBlank() || uploadHttp.status.value !in 200..299) {
            return ApiResponse(
                code = 5000,
                data = null,
                message = qiniuResp?.error.orEmpty().ifBlank { "七牛头像上传失败" }
            )
        }

        // When the normalized avatar URL is blank, the storage key is sent in its place as the
        // avatar reference.
        val confirmAvatarUrl = AppConfig2.normalizePath(token.avatarUrl).ifBlank { token.key }
        Logger2.debug(
            "AvatarUploadApi",
            "POST v1/user/avatar/confirm avatarUrl=$confirmAvatarUrl key=${token.key}"
        )
        val confirmHttp = client.post {
            method = HttpMethod.Post
            url("v1/user/avatar/confirm")
            addAuthHeader(this, true)
            setBody(
                ConfirmAvatarUploadRequest(
                    avatarUrl = confirmAvatarUrl,
                    key = token.key
                )
            )
        }
        val confirmedResp = confirmHttp.body<ApiResponse<AvatarUploadResponse>>()
        return ApiResponse(
            code = confirmedResp.code,
            data = confirmedResp.data?.let {
                // The confirmed avatar URL is resolved against the static base URL before it is
                // returned, and null data passes through as null.
                it.copy(avatarUrl = AppConfig2.resolveUrl(it.avatarUrl, "https://www.app-host.example/static"))
            },
            message = confirmedResp.message
        ).also {
            Logger2.debug(
                "AvatarUploadApi",
                "avatar confirm response code=${it.code} message=${it.message} avatarUrl=${it.data?.avatarUrl.orEmpty()}"
            )
        }
    }
}
