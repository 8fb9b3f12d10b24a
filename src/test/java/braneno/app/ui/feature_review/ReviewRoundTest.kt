/*
 * Runs one review round on the app's Koin graph. It makes three CET4 words due, starts a session
 * through ReviewViewModel, and loads word detail in REVIEW mode from the route text. Answering one
 * word is then checked in the progress row and in the daily review table. Both view models are
 * taken from the same Koin, so the round built by the review side is what word detail reads.
 */
package braneno.app.ui.feature_review

import app.common.ProgressRepository
import app.common.WordRepository
import app.navigation2.RouteUrls
import app.utils.AppGraph
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.app.ui.feature_word_detail.WordDetailViewModel
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A review round from the review tab through word detail, over the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewRoundTest {
    /**
     * AppGraph supplies the server and the Koin container the view models are resolved from; it is
     * closed after the test.
     */
    private val graph = AppGraph()
    private val server = graph.server
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    @Test
    fun aRoundStartedOnTheReviewTabIsWhatWordDetailLoadsAndAnAnswerKeeps() = runBlocking {
        // login returns the user id that keys every progress and daily-review lookup below.
        val userId = graph.login()
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        // The current book is set in both kv and app state before any review work.
        koin.get<AppStateHolder>().setBookProgress(0, "CET4", "CET4")
        // Three learned words that are due, as a finished study day leaves them.
        val progress = koin.get<ProgressRepository>()
        // The first three word refs at level 1 of CET4.
        val refs = koin.get<WordRepository>().getBookWordRefsByLevelPaged("CET4", 1, 3, 0)
        // Creates progress rows for those refs, so the getWordProgress!! just below finds one.
        progress.ensureWordProgress(userId, "CET4", refs)
        // 60 000 below g.r(); both learnedAt and nextReviewTime are set to it so each word counts
        // as learned and due.
        val past = g.r() - 60_000
        refs.forEach { progress.save(progress.getWordProgress(userId, "CET4", it.wordId)!!.copy(learnedAt = past, nextReviewTime = past)) }

        val review = koin.get<ReviewViewModel>()
        // Waits until the view model has loaded energy above zero, since starting a session
        // depends on it.
        graph.idleUntil { review.uiState.value.energy > 0 }
        assertEquals(StartNewSessionEvent(true), review.prepareReviewStart(20, 5))
        assertTrue(review.confirmGroupStart())

        // The nav graph hands word detail the text after "word_detail/" of the route.
        val detail = koin.get<WordDetailViewModel>()
        // Only the part of the route after "word_detail/" is passed to load, as the nav graph
        // would pass it.
        detail.load(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW).substringAfter("word_detail/"), null)
        // All three due words make up the round.
        assertEquals(3, detail.uiState.value.totalCount)
        val wordId = detail.uiState.value.word!!.wordId
        assertTrue(refs.any { it.wordId == wordId })

        detail.updateProgress(90, 5)
        // Waits until the answer is no longer submitting and detail has moved to another word, so
        // the save is done.
        graph.idleUntil { !detail.uiState.value.isAnswerSubmitting && detail.uiState.value.word?.wordId != wordId }
        val row = progress.getWordProgress(userId, "CET4", wordId)!!
        assertEquals(90, row.masteryScore)
        // The next review is set after g.r(), so the word is no longer due.
        assertTrue(row.nextReviewTime!! > g.r())
        // single() also requires exactly one daily-review row for that word under g.M().
        assertEquals(1, koin.get<DailyReviewWordDao>().getByUserAndBook(userId, "CET4", g.M()).single { it.wordId == wordId }.status)
    }
}
