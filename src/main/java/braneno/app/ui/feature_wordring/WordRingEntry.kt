/*
 * Holds one word's display data: spelling, phonetic, part of speech, definitions, root breakdown
 * and etymology.
 */
package braneno.app.ui.feature_wordring

data class WordRingEntry(
    val wordId: Long,
    val word: String,
    val phonetic: String,
    val pos: WordRingPartOfSpeech,
    val definitions: List<String>,
    val rootAnalysis: List<WordRingRootPart>,
    val etymology: String
)
