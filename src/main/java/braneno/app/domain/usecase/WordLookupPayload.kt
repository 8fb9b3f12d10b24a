/*
 * Carries the result of an exact word lookup and picks which definition text to show.
 */
package braneno.app.domain.usecase

import app.model.WordSupplementaryInfo

data class WordLookupPayload(
    val wordName: String,
    val wordId: Long?,
    val phonetic: String,
    val audioUrl: String?,
    val dictDefinition: String,
    val wordContent: WordSupplementaryInfo?
) {
    /** 优先返回词典释义，其次为单词内容中的释义，均为空时返回占位文本。 */
    fun displayText(): String {
        // Joins every content definition with newlines, and a null content or list becomes an
        // empty string.
        val fromWord = wordContent?.definitions
            ?.joinToString("\n") { it.definition }
            .orEmpty()
            .trim()
        return when {
            dictDefinition.isNotBlank() -> dictDefinition.trim()
            fromWord.isNotBlank() -> fromWord
            else -> "\u93c6\u509b\u68e4\u95b2\u5a41\u7b9f"
        }
    }
}
