/*
 * Serializable request body pairing a phone number with a code.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BindPhoneRequest(
    val phone: String,
    val code: String,
)
