/*
 * Unit checks of the root mini-game rules: miniGameResult maps three counts to stars and an unlock
 * flag, and buildMiniGameSession builds a typed session from a RootMapNode and two word lists.
 */
package braneno.app.ui.feature_review

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiniGameRulesTest {
    /**
     * A shared node for the root "port", passed to every session build.
     */
    private val node = RootMapNode(1, "port", "", "", 2, 0, true, emptyList())
    /**
     * Each word has root "port", the variant list ["port"] and a single meaning built from its id.
     */
    private fun word(id: Long, text: String) = RootReviewWord(id, text, "", "port", "", listOf("义$id"), "", 0, 0, listOf("port"))

    @Test
    fun starsFollowAccuracyAndMistakes() {
        // The exact cases are (4,4,0) giving 3 stars, (4,5,1) giving 2, (3,5,2) giving 1, and
        // (1,5,4) not passing for unlock.
        assertEquals(3, miniGameResult(4, 4, 0).stars)
        assertEquals(2, miniGameResult(4, 5, 1).stars)
        assertEquals(1, miniGameResult(3, 5, 2).stars)
        assertFalse(miniGameResult(1, 5, 4).passedForUnlock)
    }

    @Test
    fun sessionsNeedWordsAndFragmentsRebuildTheWord() {
        // With both word lists empty, no session is built.
        assertNull(buildMiniGameSession(RootMiniGameType.MATCHING, node, emptyList(), emptyList(), Random(1), 0L))
        // The cast fails the test if FRAGMENT_BUILD yields any other session type.
        val session = buildMiniGameSession(RootMiniGameType.FRAGMENT_BUILD, node, listOf(word(1, "export")), listOf(word(2, "import")), Random(1), 0L) as FragmentBuildSession
        assertEquals("export", session.correctTokens.joinToString(""))
        // There is one slot per correct token, and the tokens joined in order spell the target
        // word.
        assertEquals(session.correctTokens.size, session.slotTokenIds.size)
    }
}
