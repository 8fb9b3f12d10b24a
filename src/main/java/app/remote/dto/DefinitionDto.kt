/*
 * Decodes one definition entry; a missing examTypes or note becomes null, while other missing
 * strings become empty.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefinitionDto(
    val id: String = "",
    @SerialName("exam_types") val examTypes: List<String>? = null,
    @SerialName("part_of_speech") val partOfSpeech: String = "",
    val definition: String = "",
    val note: String? = null,
)
