/*
 * Drives the daily plan through DataGraph. The rollover builds today's study items from the first
 * core words of CET4 level 1 and keeps them on a later refresh. The plan manager puts learned
 * words that are due into a review round and leaves them out of study.
 */
package braneno.app.domain.usecase

import android.app.Application
import braneno.fu.app.data.repository.impl.DataGraph
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyPlanTest {
    private val graph = DataGraph()

    @After
    fun close() = graph.close()

    @Test
    fun rolloverBuildsTodaysPlanFromTheNextCoreWordsAndKeepsIt() = runBlocking {
        val userId = graph.login()
        val goal = graph.userRepository.getUserProfile(userId)!!.dailyNewWordsGoal
        // The expected order is the dictionary's level-1 CET4 words sorted by sortOrder; the plan
        // must be its first goal entries.
        val coreWords = graph.dict.dictDatabaseDao().getWordsByBookAndLevel("CET4", 1).sortedBy { it.sortOrder }.map { it.wordId }

        // The first refresh with true must return true. The second, with false, must leave the
        // stored items as they were.
        assertTrue(graph.rollover.refreshForToday(userId, "CET4", true))
        val plan = graph.progressRepository.loadStudyItems(g.M(), userId, "CET4")
        assertEquals(coreWords.take(goal), plan.map { it.wordId })

        graph.rollover.refreshForToday(userId, "CET4", false)
        assertEquals(plan, graph.progressRepository.loadStudyItems(g.M(), userId, "CET4"))
    }

    @Test
    fun learnedWordsAreSkippedAndDueWordsFormOneReviewRoundAtATime() = runBlocking {
        val userId = graph.login()
        val refs = graph.wordRepository.getBookWordRefsByLevelPaged("CET4", 1, 3, 0)
        graph.progressRepository.ensureWordProgress(userId, "CET4", refs)
        // One minute before g.r()'s result. The first two refs get it as both learnedAt and
        // nextReviewTime, so they count as learned and already due.
        val past = g.r() - 60_000
        refs.take(2).forEach {
            val row = graph.progressRepository.getWordProgress(userId, "CET4", it.wordId)!!
            graph.progressRepository.save(row.copy(learnedAt = past, nextReviewTime = past))
        }

        val study = graph.planManager.ensureStudyPlan(2, userId, "CET4")
        // Only the first study item is checked: it must be the third ref, since the first two are
        // learned.
        assertEquals(listOf(refs[2].wordId), study.map { it.wordId }.take(1))
        val review = graph.planManager.ensureReviewPlan(5, userId, "CET4")
        // Compared as sets, so the review round's order is not fixed here.
        assertEquals(refs.take(2).map { it.wordId }.toSet(), review.map { it.wordId }.toSet())
        // Asking again returns the same round rather than building a new one.
        assertEquals(review, graph.planManager.ensureReviewPlan(5, userId, "CET4"))
    }
}
