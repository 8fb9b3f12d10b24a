package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * All fields nullable so both success and error bodies decode into one type.
 */
@Serializable
data class QiniuUploadResponse(
    val key: String? = null,
    val hash: String? = null,
    val error: String? = null,
    val errorCode: String? = null
)
