package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable; id defaults to empty, and one definition may cover several exam types.
 */
@Serializable
data class ExamSpecificDefinition(
    val id: String = "",
    val examTypes: List<String>, // Exam types this definition applies to
    val partOfSpeech: String, // Part of speech tag
    val definition: String, // Specific definition for this exam type
    val note: String? = null // Optional note
)
