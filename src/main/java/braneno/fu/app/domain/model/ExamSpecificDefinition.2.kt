package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Definition of the word scoped to exams; id defaults to empty when the source omits it.
 */
@Serializable
data class ExamSpecificDefinition(
    val id: String = "", 
    val examTypes: List<String>,
    val partOfSpeech: String,
    val definition: String,
    val note: String? = null
)
