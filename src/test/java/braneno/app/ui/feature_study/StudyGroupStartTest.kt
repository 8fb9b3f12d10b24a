/*
 * Drives the study ViewModel and the word-detail ViewModel from the same Koin container that
 * AppGraph builds against its server, and checks that they agree on today's group. Login comes
 * first. The book is then set both in the key-value store and in app state, and the test waits for
 * energy to arrive before starting the day. Word detail is then loaded with the route text the nav
 * graph would pass. Its count and current word are compared with the plan the progress repository
 * reads back for the same user and book.
 */
package braneno.app.ui.feature_study

import app.common.ProgressRepository
import app.navigation2.RouteUrls
import app.utils.AppGraph
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.app.ui.feature_word_detail.WordDetailViewModel
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group started on the study tab is what word detail loads, over the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StudyGroupStartTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own AppGraph, and
     * tearDown closes it.
     */
    private val graph = AppGraph()
    private val server = graph.server
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    @Test
    fun aGroupStartedOnTheStudyTabIsWhatWordDetailLoads() = runBlocking {
        val userId = graph.login()
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        koin.get<AppStateHolder>().setBookProgress(0, "CET4", "CET4")

        val study = koin.get<StudyViewModel>()
        // startDailyStudy is called only once the loaded state shows energy above zero, and the
        // test requires it to return null.
        graph.idleUntil { study.uiState.value.energy > 0 }
        assertNull(study.startDailyStudy())

        // The nav graph hands word detail the text after "word_detail/" of the route.
        val detail = koin.get<WordDetailViewModel>()
        detail.load(RouteUrls.wordDetailUrl(WordDetailMode.STUDY).substringAfter("word_detail/"), null)
        // The plan is read straight from the repository with the same user, book and g.M()
        // argument, so the checks compare stored data with what word detail loaded.
        val plan = koin.get<ProgressRepository>().loadStudyItems(g.M(), userId, "CET4")
        assertTrue(plan.isNotEmpty())
        // The total must equal the plan size, and the shown word must be one of the plan's words.
        // The !! fails the test if no word was loaded.
        assertEquals(plan.size, detail.uiState.value.totalCount)
        assertTrue(plan.any { it.wordId == detail.uiState.value.word!!.wordId })
    }
}
