package braneno.app.ui.feature_study

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.common.ProgressRepository
import app.navigation2.RouteUrls
import app.utils.CommonUtils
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

/** A group started on the study tab is what word detail loads, over the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StudyGroupStartTest {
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
    fun aGroupStartedOnTheStudyTabIsWhatWordDetailLoads() = runBlocking {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode("13800000000")
        auth.loginByPhone("13800000000", server.lastSmsCode("13800000000"))
        val userId = koin.get<SharedAppKVManager>().userId!!
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        koin.get<AppStateHolder>().setBookProgress(0, "CET4", "CET4")

        val study = koin.get<StudyViewModel>()
        idleUntil { study.uiState.value.energy > 0 }
        assertNull(study.startDailyStudy())

        // The nav graph hands word detail the text after "word_detail/" of the route.
        val detail = koin.get<WordDetailViewModel>()
        detail.load(RouteUrls.wordDetailUrl(WordDetailMode.STUDY).substringAfter("word_detail/"), null)
        val plan = koin.get<ProgressRepository>().loadStudyItems(g.M(), userId, "CET4")
        assertTrue(plan.isNotEmpty())
        assertEquals(plan.size, detail.uiState.value.totalCount)
        assertTrue(plan.any { it.wordId == detail.uiState.value.word!!.wordId })
    }
}
