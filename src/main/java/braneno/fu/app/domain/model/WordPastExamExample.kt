/*
 * Past-exam sentence with its translation and source; examTypes decodes as empty when absent.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WordPastExamExample(
    val sentence: String,
    val translation: String,
    val source: String,
    val examTypes: List<String> = emptyList()
)
