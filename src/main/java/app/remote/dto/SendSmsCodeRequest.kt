/*
 * Serializable request body whose only field is a phone number.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class SendSmsCodeRequest(val phone: String)
