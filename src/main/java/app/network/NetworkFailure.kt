/*
 * Holds a classified failure kind, a user-facing message and the optional underlying exception.
 */
package app.network

import braneno.fu.app.util.network.NetworkFailureKind

data class NetworkFailure(
    val kind: NetworkFailureKind,
    val message: String,
    val cause: Throwable?,
)
