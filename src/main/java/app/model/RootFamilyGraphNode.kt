/*
 * Serializable graph node holding a word and its meaning; type defaults to "word", wordId to null,
 * and the exam, book and level lists to empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyGraphNode(
    val id: String,
    val type: String = "word",
    val wordId: Long? = null,
    val word: String,
    val meaning: String,
    val examTypes: List<String> = emptyList(),
    val bookIds: List<String> = emptyList(),
    val wordLevels: List<Int> = emptyList()
)
