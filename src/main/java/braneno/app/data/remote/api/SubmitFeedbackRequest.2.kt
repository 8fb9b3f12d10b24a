package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * No defaults: all three fields must be supplied.
 */
@Serializable
data class SubmitFeedbackRequest(
    val type: String,
    val content: String,
    val contact: String
)
