/*
 * Unit checks of the review builders. buildRounds turns WordMasteryTestCandidate lists into
 * multiple-choice questions, findRootPieces splits a RootReviewWord around its root, and splitWord
 * splits a bare word. Seeded Random instances keep option order reproducible from run to run.
 */
package braneno.app.ui.feature_review

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MasteryQuestionsTest {
    /**
     * Every candidate gets an empty third field and 150 as its last argument; that value does not
     * carry through to the questions.
     */
    private fun candidate(id: Long, word: String, vararg definitions: String) =
        WordMasteryTestCandidate(id, word, "", definitions.toList(), 150)

    @Test
    fun questionsOfferTheFirstDefinitionAmongOtherWordsDefinitions() {
        // Id 4 has only a blank definition, and the last entry repeats id 1 with fewer
        // definitions.
        val candidates = listOf(
            candidate(1, "inspect", "检查", "视察"),
            candidate(2, "export", "出口"),
            candidate(3, "portable", "便携的"),
            candidate(4, "blank", "  "),
            candidate(1, "inspect", "检查"),
        )
        // The limit of 10 is above the number of usable words, so the limit drops nothing here.
        val questions = buildRounds(candidates, Random(7), 10)
        // The blank word and the repeated id are dropped; every usable word gives one question.
        assertEquals(listOf(1L, 2L, 3L), questions.map { it.wordId }.sorted())
        questions.forEach { q ->
            val first = candidates.first { it.wordId == q.wordId }.definitions.first()
            // For id 1 the expected answer comes from the first entry, "检查", which is also the
            // first definition of the repeat.
            assertEquals(first, q.options[q.correctOptionIndex])
            assertEquals(q.options.distinct(), q.options)
            assertTrue(q.options.size in 2..4)
            // Each question stores 100, whatever score the candidate carried.
            assertEquals(100, q.storedMasteryScore)
        }
    }

    @Test
    fun noQuestionsWithoutTwoUsableWordsOrDistinctDefinitions() {
        // The second word's text is blank, which leaves only one usable word, and buildRounds
        // returns no questions.
        assertTrue(buildRounds(listOf(candidate(1, "a", "x"), candidate(2, " ", "y")), Random(1), 5).isEmpty())
        // Every other word shares the definition, so no question has a second option.
        assertTrue(buildRounds(listOf(candidate(1, "a", "x"), candidate(2, "b", "x")), Random(1), 5).isEmpty())
    }

    @Test
    fun rootPiecesSplitTheWordAtItsRoots() {
        val word = RootReviewWord(1, "inspection", "", "spect", "", listOf("看"), "", 0, 0, listOf("spec", "spect"))
        // Of the variants spec and spect, the piece taken here is spect, giving in + spect + ion.
        assertEquals(listOf("in", "spect", "ion"), findRootPieces(word))
        // A word with no root information: "abcd" comes back as two halves.
        assertEquals(listOf("ab", "cd"), splitWord("abcd"))
    }
}
