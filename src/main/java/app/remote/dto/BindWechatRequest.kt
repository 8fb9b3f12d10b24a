/*
 * Serializable request body whose only field is a code string.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BindWechatRequest(
    val code: String,
)
