/*
 * Holds one banner entry; none of its six fields has a default, so each is required.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val id: String,
    val imageUrl: String,
    val linkType: String,
    val linkValue: String,
    val startTime: Long,
    val endTime: Long
)
