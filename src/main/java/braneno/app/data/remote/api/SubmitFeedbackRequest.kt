/*
 * Serializable feedback body with type, content and contact; each is required, since none has a
 * default.
 */
package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class SubmitFeedbackRequest(
    val type: String,
    val content: String,
    val contact: String,
)
