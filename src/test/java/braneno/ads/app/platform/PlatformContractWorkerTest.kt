/*
 * Runs the real app graph against a stub server and checks that progress recorded locally is
 * pushed to the server by scheduled WorkManager work. The test signs in by SMS through the auth
 * repository and submits one study answer, which leaves a book id pending. It then gives the
 * active network validated capabilities, enqueues the one-time sync and polls the unique work
 * until it finishes. State is shared through the global Koin started in setUp and the API base URL
 * system property, and tearDown clears both.
 */
package braneno.ads.app.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.AuthRepository
import app.common.ProgressRepository
import app.model.WordContent
import app.utils.CommonUtils
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.ui.feature_word_detail.PlanWordRef
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.app.ui.feature_word_detail.WordDetailProgressHandler
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import kotlinx.coroutines.runBlocking
import mapper.WordDetailMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** The progress sync the app hands to WorkManager: PlatformContractWorker pushes the pending rows to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlatformContractWorkerTest {
    /**
     * Started when the test instance is created, before setUp, so its URL is known when the
     * property is set.
     */
    private val server = StubServer.start()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        // As on a device, the app runs in its default process, so WorkManager runs work in-process too.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        // Runs the manifest's startup initializers, which set up WorkManager before the scheduler
        // uses it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Set before the Koin modules are created, so the graph built next sees the stub server's
        // URL.
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        // Cleared so later tests do not inherit this server's URL.
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    @Test
    fun theScheduledWorkPushesThePendingProgress() {
        val phone = "13800000000"
        val userId = runBlocking {
            // The stub server keeps the code it sent, so the login uses it without a real SMS.
            koin.get<AuthRepository>().sendSmsCode(phone)
            koin.get<AuthRepository>().loginByPhone(phone, server.lastSmsCode(phone))
            koin.get<SharedAppKVManager>().userId!!
        }
        // A word with only its id, name and book set; every list is empty and the optional fields
        // are null.
        val word = WordDetailMapper.toWordDetail(WordContent(
            wordId = 1001, wordName = "inspect", phoneticUS = null, phoneticUK = null, audioResources = emptyList(),
            imageUrl = null, definitions = emptyList(), rootAnalysis = emptyList(), examples = emptyList(), mnemonics = null,
            derivatives = emptyList(), collocations = emptyList(), synonyms = emptyList(), rootFamilies = emptyList(),
            pastExamExamples = emptyList(), mainRoots = emptyList(), tags = emptyList(), commonMistakes = emptyList(),
            meaningEvolutions = emptyList(),
        ), null, "CET4")
        runBlocking {
            // Records one study answer for word 1001 in CET4; no sync has run yet, so the book is
            // left pending for this user.
            koin.get<WordDetailProgressHandler>().submitAnswer(
                WordDetailMode.STUDY, word, userId, "CET4", PlanWordRef(1001, 0, "spect", 1), 80, 4, linkedSetOf(), linkedSetOf(),
            )
        }
        val progress = koin.get<ProgressRepository>()
        assertEquals(listOf("CET4"), runBlocking { progress.getPendingBookIds(userId) })

        // The work waits for a connected network, as on a device.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Besides internet and validated, the capabilities include not-restricted, trusted and
        // not-VPN, as a device's default network has.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
        ).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        koin.get<ProgressSyncTaskScheduler>().enqueueOneTime(userId, "CET4", "test", false)
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // Reads the work under the unique name the scheduler uses; single() fails if none, or more
        // than one, was enqueued.
        fun state() = workManager.getWorkInfosForUniqueWork("user_progress_sync_once").get().single().state
        // Polls up to 250 times, idling the main looper and sleeping 20 ms between checks, about 5
        // s of real time, because the worker runs off the main thread.
        for (i in 0 until 250) {
            if (state().isFinished) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        // Success alone is not enough: the user's pending list must now be empty.
        assertEquals(emptyList<String>(), runBlocking { progress.getPendingBookIds(userId) })
    }
}
