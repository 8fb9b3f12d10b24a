/*
 * Serializable popup record with no defaults, so every JSON key is required.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Popup(
    val id: String,
    val imageUrl: String,
    val frequency: String,
    val expireTime: Long
)
