package braneno.app.ui.feature_word_detail

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.utils.CommonUtils
import braneno.fu.app.data.state.AppStateHolder
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class WordDetailScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    @Test
    fun theBrowsePlanShowsTheRoutedWordOnItsCard() {
        koin.get<AppStateHolder>().setBookProgress(3, "CET4", "CET4")
        val viewModel = koin.get<WordDetailViewModel>()
        compose.setContent {
            WordDetailScreen(word = "browse", wordId = 1001L, viewModel = viewModel, onBack = {}, onOpenWordDetailMore = { _, _ -> })
        }
        compose.waitUntil(10_000) { viewModel.uiState.value.word != null }
        compose.onNodeWithText("inspect").assertExists()
    }
}
