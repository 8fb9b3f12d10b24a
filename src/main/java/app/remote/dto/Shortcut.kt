/*
 * Serializable shortcut entry with id, title, icon and link strings, all required.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Shortcut(
    val id: String,
    val title: String,
    val icon: String,
    val link: String
)
