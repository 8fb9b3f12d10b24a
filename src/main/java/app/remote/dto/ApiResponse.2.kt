package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to code 1000 with no data.
 */
@Serializable
data class ApiResponse<T>(
    val code: Int = 1000,
    val message: String? = null,
    val data: T? = null,
)
