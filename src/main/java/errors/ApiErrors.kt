package errors

import app.common.ApiError
import app.network.NetworkFailureMapper

/** A failed call as an ApiError carrying the network failure's message. */
fun Throwable.toApiError(): ApiError =
    ApiError(-1, NetworkFailureMapper.toNetworkFailure(this).message ?: message ?: "网络异常")
