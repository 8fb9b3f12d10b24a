/*
 * Serializable progress record; missing fields decode as zero stars and not passed.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.Serializable

@Serializable
data class RootReviewMiniGameStoredProgress(
    val stars: Int = 0,
    val passed: Boolean = false,
)
