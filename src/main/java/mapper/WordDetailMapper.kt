/*
 * Builds the word detail card in two passes. The first pass makes a model from the word content
 * alone, with the caller's book id. When a progress row exists, the second pass makes a copy that
 * overlays the review and collection fields from that row. The content is never changed, and each
 * call returns a new model.
 */
package mapper

import app.model.UserWordProgress
import app.model.WordContent
import app.model.WordSupplementaryInfo

/**
 * Joins a word's content with the user's progress row for the detail card; without a row the
 * learning fields keep their defaults.
 */
object WordDetailMapper {
    /**
     * bookId is stored as given, not normalised.
     */
    fun toWordDetail(content: WordContent, progress: UserWordProgress?, bookId: String): WordSupplementaryInfo {
        // definitions is the only content field given a fallback, so a null list arrives as empty;
        // the rest pass through unchanged, nulls included.
        val detail = WordSupplementaryInfo(
            wordId = content.wordId,
            wordName = content.wordName,
            phoneticUS = content.phoneticUS,
            phoneticUK = content.phoneticUK,
            audioResources = content.audioResources,
            imageUrl = content.imageUrl,
            definitions = content.definitions.orEmpty(),
            tags = content.tags,
            rootAnalysis = content.rootAnalysis,
            mainRoots = content.mainRoots,
            examples = content.examples,
            mnemonics = content.mnemonics,
            derivatives = content.derivatives,
            collocations = content.collocations,
            synonyms = content.synonyms,
            rootFamilies = content.rootFamilies,
            pastExamExamples = content.pastExamExamples,
            commonMistakes = content.commonMistakes,
            meaningEvolutions = content.meaningEvolutions,
            primaryRoot = content.primaryRoot,
            bookId = bookId,
        )
        if (progress == null) return detail
        // A null primaryRoot in the row falls back to the content's, so progress never blanks a
        // known root.
        return detail.copy(
            primaryRoot = progress.primaryRoot ?: content.primaryRoot,
            wordLevel = progress.wordLevel,
            isCollected = progress.isCollected,
            easinessFactor = progress.easinessFactor,
            interval = progress.interval,
            repetitionCount = progress.repetitionCount,
            masteryScore = progress.masteryScore,
            consecutiveCorrect = progress.consecutiveCorrect,
            lastReviewTime = progress.lastReviewTime,
            nextReviewTime = progress.nextReviewTime,
            userNotes = progress.userNotes,
        )
    }
}
