package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Past exam sentence with its translation; examTypes may be absent and then stays empty.
 */
@Serializable
data class WordPastExamExample(
    val sentence: String,
    val translation: String,
    val source: String,
    val examTypes: List<String> = emptyList()
)
