/*
 * Carries a word's updated info after an answer, plus two first-time flags.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo

data class WordAnswerUpdateResult(
    val updatedWord: WordSupplementaryInfo,
    val firstCompletion: Boolean,
    val firstEverLearn: Boolean,
)
