/*
 * Maps one word relation from snake_case JSON; absent word_id, word_level and sort_order decode as
 * 0, and absent primary_root as null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordRelationDto(
    @SerialName("word_id")
    val wordId: Long = 0L,

    @SerialName("word_level")
    val wordLevel: Int = 0,

    @SerialName("sort_order")
    val sortOrder: Int = 0,

    @SerialName("primary_root")
    val primaryRoot: String? = null
)
