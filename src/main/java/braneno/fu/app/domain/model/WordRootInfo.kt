/*
 * Word root with its meaning; the optional explanation decodes as null when absent.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordRootInfo(
    val root: String,
    val meaning: String,
    val explanation: String? = null
)
