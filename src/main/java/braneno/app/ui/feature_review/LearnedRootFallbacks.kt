/*
 * Supports root review with four helpers: a label for a word's root, multiple-choice meaning
 * questions built from word candidates, a split of a word into pieces around its listed roots, and
 * a dictionary fallback for a missing primary root. buildRounds cleans the candidates first, then
 * takes wrong options from the other candidates' first definitions. findRootPieces hands off to
 * splitWord when root matching gives fewer than two or more than five pieces.
 * withPrimaryRootFallback calls primaryRootOrDictFallback and copies the entity only when the root
 * it finds differs from the stored one.
 */
package braneno.app.ui.feature_review

import kotlin.math.ceil
import kotlin.random.Random
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

internal fun formatRootLabel(word: RootReviewWord): String = buildString {
    append("词根 ")
    append(word.primaryRoot)
    word.rootMeaning.takeIf { it.isNotBlank() }?.let { meaning ->
        append(" = ")
        append(meaning)
    }
}

/**
 * Returns an empty list unless at least two usable candidates with distinct wordIds remain. The
 * round count is clamped to 1..candidate count, so targetRounds 10 with 4 candidates gives at most
 * 4 rounds, and targetRounds 0 gives 1.
 */
internal fun buildRounds(
    candidates: List<WordMasteryTestCandidate>,
    random: Random,
    targetRounds: Int,
) = candidates
    .mapNotNull { candidate ->
        val definitions = candidate.definitions
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()

        val word = candidate.word.trim()
        // Unusable candidates are dropped before distinctBy, so a later entry with the same wordId
        // can survive when the first one was unusable.
        if (word.isBlank() || definitions.isEmpty()) {
            null
        } else {
            candidate.copy(
                word = word,
                definitions = definitions,
            )
        }
    }
    .distinctBy { it.wordId }
    .takeIf { it.size >= 2 }
    ?.let { sourceCandidates ->
        val roundCount = targetRounds.coerceIn(1, sourceCandidates.size)

        // Lazy so that no further questions are built once enough rounds exist.
        sourceCandidates
            .shuffled(random)
            .asSequence()
            .mapNotNull { candidate ->
                val correctDefinition = candidate.definitions.firstOrNull()
                    ?: return@mapNotNull null

                // Identity comparison excludes only this instance. Definitions equal to the
                // correct one are removed so that it appears once. At most 3 wrong options are
                // taken, so a question has at most 4 choices.
                val distractorDefinitions = sourceCandidates
                    .filter { other -> other !== candidate }
                    .mapNotNull { it.definitions.firstOrNull() }
                    .filter { it != correctDefinition }
                    .distinct()
                    .shuffled(random)
                    .take(3)

                val choices = (distractorDefinitions + correctDefinition)
                    .distinct()
                    .shuffled(random)

                // If every other candidate shares the same first definition, only one choice is
                // left and the candidate is skipped, so fewer rounds than roundCount can come
                // back.
                if (choices.size < 2) {
                    return@mapNotNull null
                }

                WordMasteryTestQuestion(
                    wordId = candidate.wordId,
                    word = candidate.word,
                    phonetic = candidate.phonetic.trim(),
                    correctMeaning = correctDefinition,
                    options = choices,
                    correctOptionIndex = choices.indexOf(correctDefinition),
                    storedMasteryScore = candidate.storedMasteryScore.coerceIn(0, 100),
                )
            }
            .take(roundCount)
            .toList()
    }
    .orEmpty()

internal fun findRootPieces(word: RootReviewWord): List<String> {
    val wordText = word.word
    val lowerWord = wordText.lowercase()
    val roots = word.mainRoots.map { it.lowercase().trim() }

    // Roots shorter than two letters, or not found in the word, are ignored. Sorting longest first
    // makes the longest root win at each position; for example, "transport" with roots "port" and
    // "trans" yields ranges 0..4 and 5..8.
    val matches = roots
        .filter { it.length >= 2 && lowerWord.contains(it) }
        .distinct()
        .sortedWith(
            compareByDescending<String> { it.length },
        )

    // Walk the word and take the first matching root at each position.
    val ranges = mutableListOf<IntRange>()
    var index = 0

    while (index < lowerWord.length) {
        val match = matches.firstOrNull { root ->
            lowerWord.indexOf(root, startIndex = index) == index
        }

        if (match != null) {
            ranges += index..<index + match.length
            // The scan jumps past a matched root, so ranges never overlap.
            index += match.length
        } else {
            index += 1
        }
    }

    val pieces = if (ranges.isNotEmpty()) {
        buildList {
            var cursor = 0

            // Gaps before, between and after ranges become their own pieces, cut from the original
            // text so that its casing is kept.
            ranges.forEach { range ->
                if (range.first > cursor) {
                    add(wordText.substring(cursor, range.first))
                }
                add(wordText.substring(range.first, range.last + 1))
                cursor = range.last + 1
            }

            if (cursor < wordText.length) {
                add(wordText.substring(cursor))
            }
        }
    } else {
        splitWord(wordText)
    }

    // Only results with 2 to 5 non-blank pieces are accepted; "transport" gives ["trans", "port"],
    // and anything else falls back to splitWord.
    return pieces
        .filter { it.isNotBlank() }
        .takeIf { it.size in 2..5 }
        ?: splitWord(wordText)
}

internal fun splitWord(word: String): List<String> {
    // Short words are simply cut in half.
    if (word.length <= 4) {
        // "cat" becomes "c" and "at"; a one-letter word gives a single piece, and an empty word
        // gives an empty list.
        return listOf(
            word.take(word.length / 2),
            word.drop(word.length / 2),
        ).filter { it.isNotBlank() }
    }

    val pieceCount = when {
        word.length <= 6 -> 2
        word.length <= 9 -> 3
        else -> 4
    }

    // Length 10 gives 4 pieces of size ceil(10/4)=3, chunked as 3,3,3,1. Length 5 gives size 3,
    // chunked as 3,2.
    val piecesSize = ceil(word.length / pieceCount.toDouble())
        .toInt()
        .coerceAtLeast(2)

    return word.chunked(piecesSize).filter { it.isNotBlank() }
}

internal suspend fun UserWordProgressEntity.primaryRootOrDictFallback(
    dao: DictDatabaseDao,
    bookId: String,
): String? {
    // A trimmed, non-blank stored root wins; the DAO is queried only when there is none.
    primaryRoot?.trim()?.takeIf { it.isNotBlank() }?.let { return it }

    return dao.getWordRelationByBookAndWord(bookId, wordId)
        ?.primaryRoot
        ?.trim()
        ?.takeIf { it.isNotBlank() }
}

internal suspend fun UserWordProgressEntity.withPrimaryRootFallback(
    dao: DictDatabaseDao,
    bookId: String,
): UserWordProgressEntity {
    val root = primaryRootOrDictFallback(
        dao = dao,
        bookId = bookId,
    ) ?: return this

    // A stored root with surrounding spaces differs from its trimmed form, so it is replaced with
    // the trimmed value.
    return if (root == primaryRoot) {
        this
    } else {
        copy(
            primaryRoot = root,
        )
    }
}
