/*
 * Describes an in-app notice with its version, level text and dismissibility.
 */
package braneno.fu.app.domain.config

data class NoticeRuntimeConfig(
    val enabled: Boolean,
    val version: Int,
    val title: String,
    val content: String,
    val level: String,
    val dismissible: Boolean
)
