package errors

import app.common.ApiError
import app.network.NetworkFailure
import app.network.NetworkFailureMapper

/** A failed call as an ApiError carrying the network failure's message. */
fun Throwable.toApiError(): ApiError =
    ApiError(-1, toFailureInfo().message)

/**
 * toApiError takes its message from this mapping and always uses code -1.
 */
fun Throwable.toFailureInfo(): NetworkFailure = NetworkFailureMapper.toNetworkFailure(this)
