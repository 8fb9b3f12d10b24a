package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Wrapper for an API result.
 */
@Serializable
sealed class ApiResult<out T> {
    /**
     * Holds the payload of a successful call.
     */
    data class Success<T>(val data: T) : ApiResult<T>()
    /**
     * Extends ApiResult<Nothing>, so an Error fits any ApiResult<T> through the covariant out T.
     */
    data class Error(val code: Int, val message: String? = null) : ApiResult<Nothing>()
}
