/*
 * Pairs a word id with a local and a server time under snake_case JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConflictDto(
    @SerialName("word_id")
    val wordId: Long,
    @SerialName("local_time")
    val localTime: Long,
    @SerialName("server_time")
    val serverTime: Long
)
