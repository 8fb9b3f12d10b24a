package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required; the request cannot be built without a deviceId.
 */
@Serializable data class RefreshTokenRequest(val refreshToken: String, val deviceId: String)
