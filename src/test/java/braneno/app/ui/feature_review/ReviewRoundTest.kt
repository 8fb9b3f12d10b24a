package braneno.app.ui.feature_review

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.common.ProgressRepository
import app.common.WordRepository
import app.navigation2.RouteUrls
import app.utils.CommonUtils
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** A review round from the review tab through word detail, over the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewRoundTest {
    private val server = StubServer.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aRoundStartedOnTheReviewTabIsWhatWordDetailLoadsAndAnAnswerKeeps() = runBlocking {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val userId = koin.get<SharedAppKVManager>().userId!!
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        koin.get<AppStateHolder>().setBookProgress(0, "CET4", "CET4")
        // Three learned words that are due, as a finished study day leaves them.
        val progress = koin.get<ProgressRepository>()
        val refs = koin.get<WordRepository>().getBookWordRefsByLevelPaged("CET4", 1, 3, 0)
        progress.ensureWordProgress(userId, "CET4", refs)
        val past = g.r() - 60_000
        refs.forEach { progress.save(progress.getWordProgress(userId, "CET4", it.wordId)!!.copy(learnedAt = past, nextReviewTime = past)) }

        val review = koin.get<ReviewViewModel>()
        idleUntil { review.uiState.value.energy > 0 }
        assertEquals(StartNewSessionEvent(true), review.prepareReviewStart(20, 5))
        assertTrue(review.confirmGroupStart())

        // The nav graph hands word detail the text after "word_detail/" of the route.
        val detail = koin.get<WordDetailViewModel>()
        detail.load(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW).substringAfter("word_detail/"), null)
        assertEquals(3, detail.uiState.value.totalCount)
        val wordId = detail.uiState.value.word!!.wordId
        assertTrue(refs.any { it.wordId == wordId })

        detail.updateProgress(90, 5)
        idleUntil { !detail.uiState.value.isAnswerSubmitting && detail.uiState.value.word?.wordId != wordId }
        val row = progress.getWordProgress(userId, "CET4", wordId)!!
        assertEquals(90, row.masteryScore)
        assertTrue(row.nextReviewTime!! > g.r())
        assertEquals(1, koin.get<DailyReviewWordDao>().getByUserAndBook(userId, "CET4", g.M()).single { it.wordId == wordId }.status)
    }
}
