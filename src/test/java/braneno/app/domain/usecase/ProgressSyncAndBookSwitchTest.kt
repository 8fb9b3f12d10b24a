/*
 * Exercises the data graph end to end for a signed-in user: word progress pushed by one sync and
 * restored by another, the book-switch quota, and how the selected book is found. JUnit builds a
 * new instance for each test, so each test gets a fresh DataGraph, and the graph is closed after
 * it.
 */
package braneno.app.domain.usecase

import android.app.Application
import braneno.fu.app.data.repository.impl.BookRepositoryImpl
import braneno.fu.app.data.repository.impl.DataGraph
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressSyncAndBookSwitchTest {
    private val graph = DataGraph()

    @After
    fun close() = graph.close()

    @Test
    fun pushedProgressComesBackByPullAfterTheLocalCopyIsGone() = runBlocking {
        val userId = graph.login()
        // single() fails the test unless exactly one CET4 word ref comes back.
        val ref = graph.wordRepository.getBookWordRefsByLevelPaged("CET4", 1, 1, 0).single()
        // Creates the progress row that the next line reads; without it the !! would throw.
        graph.progressRepository.ensureWordProgress(userId, "CET4", listOf(ref))
        val learnedAt = g.r()
        val row = graph.progressRepository.getWordProgress(userId, "CET4", ref.wordId)!!
        graph.progressRepository.save(row.copy(learnedAt = learnedAt, isCollected = true))

        // The push passes false as the third argument and the pull below passes true; both must
        // report success.
        assertTrue(graph.syncManager.syncOnce(userId, "CET4", false, "test"))
        graph.progressRepository.clearProgressForUserBook(userId, "CET4")
        // The local row is gone, so the row read after the pull can only come from the sync.
        assertNull(graph.progressRepository.getWordProgress(userId, "CET4", ref.wordId))

        assertTrue(graph.syncManager.syncOnce(userId, "CET4", true, "test"))
        val pulled = graph.progressRepository.getWordProgress(userId, "CET4", ref.wordId)!!
        assertEquals(learnedAt, pulled.learnedAt)
        assertTrue(pulled.isCollected)
    }

    @Test
    fun bookSwitchReportsTheRemainingCountUntilTheServerRefuses() = runBlocking {
        val userId = graph.login()
        graph.authRepository.syncCurrentBook("CET4")

        // Arguments are user, target book and current book. The cast throws unless the switch
        // succeeded.
        val first = graph.bookSwitch.switchBook(userId, "CET6", "CET4") as BookSwitchSuccess
        assertEquals(1, first.bookSwitchRemaining)
        assertEquals("CET6", graph.kv.currentBookId)
        // A switch updates both the key-value store and the in-memory book holder.
        assertEquals("CET6", graph.appState.bookHolder.state.value.bookId)
        assertTrue(graph.progressRepository.loadStudyItems(g.M(), userId, "CET6").isNotEmpty())

        assertEquals(0, (graph.bookSwitch.switchBook(userId, "CET4", "CET6") as BookSwitchSuccess).bookSwitchRemaining)
        // The third switch is refused once none remain and comes back as NetworkErrorResult; an
        // unknown book still gives BookNotFound after the quota is spent.
        assertTrue(graph.bookSwitch.switchBook(userId, "CET6", "CET4") is NetworkErrorResult)
        assertEquals(BookNotFound, graph.bookSwitch.switchBook(userId, "NOPE", "CET4"))
    }

    @Test
    fun selectedBookIsTheSignedInUsersCurrentBookNotOneNamedByTheUserId() = runBlocking {
        graph.login()
        graph.authRepository.syncCurrentBook("CET4")
        // The repository is built directly over the graph's store and user repository, so CET4 can
        // only come from the current book set above.
        assertEquals("CET4", BookRepositoryImpl(graph.bookStore, graph.userRepository).getSelectedBook()?.bookId)
    }
}
