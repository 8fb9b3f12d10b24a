/*
 * Serializable feedback reply whose id and message have defaults, so decoding works when either is
 * absent.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class SubmitFeedbackResponse(
    val id: String = "",
    val message: String = "",
)
