/*
 * Exercises word detail's progress handler and view model against the app graph's test server and
 * stores. The answer tests check how submitAnswer rewrites the progress row and queues it for
 * sync. The sync test pushes an answer, a star and a note, wipes local progress, and pulls them
 * back. The remaining tests cover looking up a tapped word, reading content from the server, the
 * stored row or the dictionary, and the text-to-speech action after a failed audio download.
 */
package braneno.app.ui.feature_word_detail

import android.os.Looper
import app.common.AuthRepository
import app.common.ProgressRepository
import app.model.WordContent
import app.utils.AppGraph
import braneno.app.domain.usecase.UserProgressSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.WordDetailMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailSessionTest {
    private val graph = AppGraph()
    private val server = graph.server
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    /**
     * Word content with only an id and a name: no audio, no phonetics, and every list empty.
     */
    private fun content(wordId: Long, name: String) = WordContent(
        wordId = wordId, wordName = name, phoneticUS = null, phoneticUK = null, audioResources = emptyList(),
        imageUrl = null, definitions = emptyList(), rootAnalysis = emptyList(), examples = emptyList(), mnemonics = null,
        derivatives = emptyList(), collocations = emptyList(), synonyms = emptyList(), rootFamilies = emptyList(),
        pastExamExamples = emptyList(), mainRoots = emptyList(), tags = emptyList(), commonMistakes = emptyList(),
        meaningEvolutions = emptyList(),
    )

    @Test
    fun knownThenUnknownAnswersRewriteTheProgressRowAndQueueItForSync() = runBlocking {
        val handler = koin.get<WordDetailProgressHandler>()
        val progress = koin.get<ProgressRepository>()
        val word = WordDetailMapper.toWordDetail(content(1001, "inspect"), null, "CET4")
        // The same plan ref is passed to both answers in this test.
        val ref = PlanWordRef(1001, 0, "spect", 1)

        // The first STUDY answer on a word with no row passes 80 and 4; it counts as both a first
        // completion and a first-ever learn.
        val known = handler.submitAnswer(WordDetailMode.STUDY, word, "u1", "CET4", ref, 80, 4, linkedSetOf(), linkedSetOf())
        assertTrue(known.firstCompletion && known.firstEverLearn)
        var row = progress.getWordProgress("u1", "CET4", 1001L)!!
        // The 80 passed in is stored as the mastery score as is, with consecutiveCorrect at 1 and
        // a learnedAt time.
        assertEquals(80, row.masteryScore)
        assertEquals(1, row.consecutiveCorrect)
        assertNotNull(row.learnedAt)
        // The written row is not yet synced.
        assertFalse(row.isSynced)

        // A second answer with 20 and 0 replaces the score with exactly 20, not a blend of 80 and
        // 20, and resets consecutiveCorrect to 0.
        handler.submitAnswer(WordDetailMode.STUDY, known.updatedWord, "u1", "CET4", ref, 20, 0, linkedSetOf(), linkedSetOf())
        row = progress.getWordProgress("u1", "CET4", 1001L)!!
        assertEquals(20, row.masteryScore)
        assertEquals(0, row.consecutiveCorrect)
        // The unsynced row lists CET4 once among the user's pending books.
        assertEquals(listOf("CET4"), progress.getPendingBookIds("u1"))
    }

    @Test
    fun answerStarAndNoteReachTheServerOnSyncAndComeBackByPull() = runBlocking {
        val userId = graph.login()
        val handler = koin.get<WordDetailProgressHandler>()
        val progress = koin.get<ProgressRepository>()
        val sync = koin.get<UserProgressSyncManager>()
        var word = WordDetailMapper.toWordDetail(content(1001, "inspect"), null, "CET4")
        // Each handler call returns the updated word, which feeds the next call.
        word = handler.submitAnswer(WordDetailMode.STUDY, word, userId, "CET4", null, 80, 4, linkedSetOf(), linkedSetOf()).updatedWord
        word = handler.toggleStar(word, userId, "CET4", null)
        assertEquals("spect: look", handler.saveUserNotes(word, userId, "CET4", null, "spect: look").userNotes)

        // With false, the sync sends the pending changes, and afterwards no book is pending.
        assertTrue(sync.syncOnce(userId, "CET4", false, "test"))
        assertTrue(progress.getPendingBookIds(userId).isEmpty())
        // Clearing the local rows makes sure the values read next can only come from the server.
        progress.clearProgressForUserBook(userId, "CET4")
        assertNull(progress.getWordProgress(userId, "CET4", 1001L))
        // With true, the sync restores the cleared row, including the score, the star and the
        // note.
        assertTrue(sync.syncOnce(userId, "CET4", true, "test"))
        val pulled = progress.getWordProgress(userId, "CET4", 1001L)!!
        assertEquals(80, pulled.masteryScore)
        assertTrue(pulled.isCollected)
        assertEquals("spect: look", pulled.userNotes)
        // A blank note clears the stored one.
        assertNull(handler.saveUserNotes(word, userId, "CET4", null, " ").userNotes)
        // The stored row loses its note too, not only the returned word.
        assertNull(progress.getWordProgress(userId, "CET4", 1001L)!!.userNotes)
    }

    @Test
    fun aTappedWordOpensItsLookup() {
        val viewModel = koin.get<WordDetailViewModel>()
        // lookupWord fills lookupResult asynchronously; the loop idles the main looper every 20 ms
        // for up to 5 s.
        viewModel.lookupWord("respect")
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.lookupResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("respect", viewModel.uiState.value.lookupResult?.wordName)
        // clearLookupResult sets the result back to null.
        viewModel.clearLookupResult()
        assertNull(viewModel.uiState.value.lookupResult)
    }

    @Test
    fun aRepeatGoodAnswerTheSameDayKeepsTheSchedule() = runBlocking {
        val handler = koin.get<WordDetailProgressHandler>()
        val word = WordDetailMapper.toWordDetail(content(1002, "respect"), null, "CET4")
        // Both REVIEW answers share this done set.
        val done = linkedSetOf<Long>()
        val first = handler.submitAnswer(WordDetailMode.REVIEW, word, "u1", "CET4", null, 80, 4, done, linkedSetOf())
        // A second good answer on the same day, again 80, leaves the interval as the first answer
        // set it.
        val again = handler.submitAnswer(WordDetailMode.REVIEW, first.updatedWord, "u1", "CET4", null, 80, 5, done, linkedSetOf())
        assertEquals(first.updatedWord.interval, again.updatedWord.interval)
        // Both flags must be false: the repeat is no first completion, and the first review was no
        // first-ever learn.
        assertFalse(again.firstCompletion || first.firstEverLearn)
    }

    @Test
    fun contentComesFromTheServerWhenNotStoredAndElseFromTheDictionary() = runBlocking {
        val auth = koin.get<AuthRepository>()
        // Logs in by SMS with the test server's last code, so the view model's requests run for a
        // logged-in user.
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val viewModel = koin.get<WordDetailViewModel>()
        // Word 1001 comes from the server with its examples.
        val fetched = viewModel.buildWordSupplementaryInfo(PlanWordRef(1001, 0, null, 1))!!
        assertEquals("inspect", fetched.wordName)
        assertTrue(fetched.examples.isNotEmpty())
        // With the server gone, the stored word_content row serves it, and the dictionary row a word
        // never fetched.
        server.stop()
        assertEquals("inspect", viewModel.buildWordSupplementaryInfo(PlanWordRef(1001, 0, null, 1))!!.wordName)
        // Word 1003 was never fetched, so its name comes from the dictionary.
        assertEquals("expect", viewModel.buildWordSupplementaryInfo(PlanWordRef(1003, 2, null, 1))!!.wordName)
    }

    @Test
    fun aFailedAudioDownloadIsSpokenByTts() {
        val viewModel = koin.get<WordDetailViewModel>()
        val events = mutableListOf<WordDetailAction>()
        // Collects events on the Unconfined dispatcher, so each emitted event is added to the list
        // as soon as it is sent.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        // The file is absent on the test server, so the download fails, and the view model asks to
        // speak the word instead of playing a file.
        viewModel.playAudio(server.baseUrl + "static/missing.mp3", "inspect")
        val deadline = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one event is expected: SpeakText for inspect.
        assertEquals(listOf<WordDetailAction>(SpeakText("inspect")), events)
    }
}
