package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 七牛上传结果
 */
@Serializable
data class QiniuUploadResponse(
    val key: String? = null,
    val hash: String? = null,
    val error: String? = null,
    @SerialName("error_code")
    val errorCode: String? = null
)
