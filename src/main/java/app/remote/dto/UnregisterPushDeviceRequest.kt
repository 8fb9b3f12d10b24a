package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * No default on deviceToken, so decoding a body without it throws rather than yielding a blank
 * token.
 */
@Serializable
data class UnregisterPushDeviceRequest(
    val deviceToken: String
)
