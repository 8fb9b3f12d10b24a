/*
 * Builds the opening state of each root mini game from one root's words, with the other roots'
 * words supplying wrong choices. buildMiniGameSession picks the game by its type: spelling and
 * fragment build each use one random target word, and the other games use up to ROUND_WORDS words.
 * Listening and defense both draw their questions from rootQuestions, which runs every candidate
 * word through buildRounds and keeps only this root's questions. miniGameResult turns a finished
 * game's counts into stars, a pass flag, a summary and a "correct/total" label. The Random passed
 * in drives the shuffles and picks made here.
 */
package braneno.app.ui.feature_review

import braneno.fu.app.ui.feature_review.RootMiniGameQuestion
import kotlin.random.Random

// The quest map's mini games: each session is built from the words of one root (and, for wrong
// choices, the words of the other roots) and is replaced by a new value on every action.

private const val ROUND_WORDS = 5

internal fun buildMiniGameSession(
    type: RootMiniGameType,
    node: RootMapNode,
    words: List<RootReviewWord>,
    others: List<RootReviewWord>,
    random: Random,
    now: Long,
): MiniGameSession? {
    // With no words there is no session; returning here also keeps words.random from throwing on
    // an empty list.
    if (words.isEmpty()) return null
    // Only fragment build and spelling read target, but it is drawn before the branch, so every
    // game type takes one value from random here.
    val target = words.random(random)
    return when (type) {
        // An empty question list gives null rather than a session with no rounds.
        RootMiniGameType.LISTENING -> rootQuestions(words, others, random).takeIf { it.isNotEmpty() }?.let {
            ListeningSession(node, it, 0, null, false, 0, 0, 0, false, null)
        }
        // Each wave copies its question and adds the root label of the question's word;
        // words.first always finds that word, because rootQuestions keeps only questions whose ids
        // are in words.
        RootMiniGameType.DEFENSE -> rootQuestions(words, others, random).takeIf { it.isNotEmpty() }?.let { rounds ->
            val waves = rounds.map { q ->
                RootMiniGameQuestion(q.wordId, q.word, q.phonetic, formatRootLabel(words.first { it.wordId == q.wordId }), q.correctMeaning, q.options, q.correctOptionIndex)
            }
            DefenseSession(node, waves, 0, 3, 0, 0, 0, false, null, now, isFinished = false, result = null)
        }
        RootMiniGameType.MATCHING -> {
            // Each word needs at least one definition, because definitions.first() throws on an
            // empty list.
            val pairs = words.take(ROUND_WORDS).map { RootMatchPair(it.wordId, it.word, it.definitions.first()) }
            // The pairs are passed twice, once in word order and once as a shuffled copy from the
            // same random.
            MatchingSession(node, pairs, pairs.shuffled(random), null, null, emptySet(), 0, now, false, null)
        }
        RootMiniGameType.FRAGMENT_BUILD -> {
            val pieces = findRootPieces(target)
            // Token ids run "t0", "t1" and so on by position, and a piece is highlighted when it
            // equals the primary root, ignoring case.
            val tokens = pieces.mapIndexed { index, piece ->
                RootFragmentToken("t$index", piece, highlight = piece.equals(target.primaryRoot, ignoreCase = true))
            }
            // At most two decoys are added, after dropping builder nulls and texts that repeat
            // ignoring case, so a small pool of other words gives fewer decoys.
            val decoys = others.filter(distractorFilter(target, node)).shuffled(random)
                .mapNotNull(distractorTokenBuilder(random, tokens)).distinctBy { it.text.lowercase() }.take(2)
                .map { it.copy(isDecoy = true) }
            // The slots start as one null per piece, and the tray mixes the real tokens with the
            // decoys.
            FragmentBuildSession(node, target.word, target.definitions.first(), formatRootLabel(target), pieces, List(pieces.size) { null }, (tokens + decoys).shuffled(random), 0, false, null)
        }
        RootMiniGameType.SPELLING -> {
            val rootStart = target.word.indexOf(target.primaryRoot, ignoreCase = true)
            // For "transport" with root "port", rootStart is 5, giving the range 5 until 9, so
            // letters 5 to 8 are marked. If the root is not found, indexOf returns -1, the range
            // is empty and no letter is marked.
            val rootRange = if (rootStart < 0) IntRange.EMPTY else rootStart until rootStart + target.primaryRoot.length
            val letters = target.word.mapIndexed { index, letter -> SpellLetter(index, letter, index in rootRange, false) }
            SpellingSession(node, target.word, target.definitions.first(), formatRootLabel(target), letters.shuffled(random), "", 0, false, null)
        }
        RootMiniGameType.WORD_TREE -> {
            val items = words.take(ROUND_WORDS).map { WordTreeItem(it.wordId, it.word, it.definitions.first()) }
            val pending = items.shuffled(random)
            // pending is never empty here because words is not empty, so first() is safe, and the
            // current item is the first item in shuffled order.
            WordTreeSession(node, items, pending, pending.first())
        }
        RootMiniGameType.BIRD_RELEASE -> {
            // Wrong candidates come from every word except the round's own id, with repeated
            // spellings dropped, so a round can end up with fewer than two of them.
            val rounds = words.take(ROUND_WORDS).map { word ->
                val wrong = (words + others).filter { it.wordId != word.wordId }.distinctBy { it.word }.shuffled(random).take(2)
                // Indexing after the shuffle makes each candidate's index its display position.
                val candidates = (wrong + word).shuffled(random).mapIndexed { index, it -> BirdCandidate(it.wordId, it.word, index) }
                BirdRound(word.wordId, word.definitions.first(), candidates)
            }
            BirdReleaseSession(node, rounds, 0, emptyList(), 0, false, null)
        }
    }
}

/** One meaning question per word of the root; wrong options come from every word given. */
private fun rootQuestions(words: List<RootReviewWord>, others: List<RootReviewWord>, random: Random): List<WordMasteryTestQuestion> {
    val candidates = (words + others).map { WordMasteryTestCandidate(it.wordId, it.word, it.phonetic, it.definitions, it.masteryScore) }
    val rootIds = words.map { it.wordId }.toSet()
    // buildRounds is asked for one round per candidate; the root filter runs before take, so the
    // cap of five counts only this root's questions.
    return buildRounds(candidates, random, candidates.size).filter { it.wordId in rootIds }.take(ROUND_WORDS)
}

/**
 * Stars for a finished game: three for a clean run, two for at least 80% right, one for at least
 * half; one star or more passes the game.
 */
internal fun miniGameResult(correct: Int, total: Int, mistakes: Int): RootMiniGameResult {
    // If total is zero, accuracy is 0, which gives no stars and a failed game.
    val accuracy = if (total == 0) 0f else correct.toFloat() / total
    val stars = when {
        // Mistakes also cap the stars. 5/5 with one mistake misses three stars and gets two. 4/5
        // (0.8) with three mistakes misses two stars and gets one.
        accuracy >= 1f && mistakes == 0 -> 3
        accuracy >= 0.8f && mistakes <= 2 -> 2
        accuracy >= 0.5f -> 1
        else -> 0
    }
    val summary = if (stars > 0) "本关通过，获得 $stars 星" else "未通过，再试一次吧"
    // The game passes exactly when it earns at least one star; the score label reads like "4/5".
    return RootMiniGameResult(stars, stars > 0, summary, "$correct/$total")
}
