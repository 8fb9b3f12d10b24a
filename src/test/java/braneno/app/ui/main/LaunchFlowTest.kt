/*
 * Starts the real app against a stub server and follows the launch state held by AppStateHolder.
 * Each test advances the main looper in step with wall time until the state settles, then follows
 * one path: login, onboarding, maintenance or force update. setUp must run first because it
 * installs the fake keystore, the base URL property and the startup provider. tearDown stops Koin
 * and resets AdLogger so the next test can start again.
 */
package braneno.app.ui.main

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.model.AdResult
import app.model.EmptyTask
import app.model.ForceUpdate
import braneno.app.App
import androidx.startup.InitializationProvider
import db.AdLogger
import braneno.fu.app.data.state.AppStateHolder
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** The launch as the root runs it: splash, remote config, then login, onboarding or the main shell. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    private lateinit var server: StubServer
    private val phone = "13800138000"

    @Before
    fun setUp() {
        // The fake keystore is installed first, so anything that touches the Android keystore
        // during startup finds it.
        FakeAndroidKeyStore.install()
        server = StubServer.start()
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A connected, validated network, as on a device.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network is marked as having internet and as validated, so connectivity checks
        // treat the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        stopKoin()
        // This is reset together with stopKoin, so the next test's startup does not treat Koin as
        // already running.
        AdLogger.koinStarted = false
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    // The looper's clock moves with real time, so the network calls get their real time too.
    private fun runUntil(done: () -> Boolean) {
        // The loop runs at most 1000 rounds of 20 ms, which is about 20 seconds. It returns
        // quietly when time runs out, so each caller must assert the state itself.
        repeat(1000) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun launch(): AppStateHolder {
        // MainViewModel is resolved only for the side effect of creating it, and the returned
        // value is not used.
        get<MainViewModel>()
        val appState = get<AppStateHolder>()
        // The wait ends once the state is an AdResult other than DefaultTask.
        runUntil { appState.state.value is AdResult && appState.state.value != app.model.DefaultTask }
        return appState
    }

    @Test
    fun loggedOutLaunchShowsLoginAndTheSmsCodeLogsIn() {
        val appState = launch()
        assertEquals(AdResult.LOGIN, appState.state.value)
        val login = get<LoginViewModel>()
        login.setPrivacyConsentAccepted(true)
        login.onPhoneChanged(phone)
        login.sendCode()
        // The stub server records the code it sends, so the test reads it back in place of an SMS.
        runUntil { server.lastSmsCode(phone) != null }
        login.onCodeChanged(server.lastSmsCode(phone))
        login.login()
        // A new account has no book yet, so login moves on to onboarding.
        runUntil { appState.state.value == AdResult.ONBOARDING }
        assertEquals(AdResult.ONBOARDING, appState.state.value)

        get<OnboardingViewModel>().onBookSelected("CET4", "", 0)
        runUntil { appState.state.value == AdResult.MAIN }
        assertEquals(AdResult.MAIN, appState.state.value)
        assertEquals("CET4", appState.currentBookId.value)
    }

    @Test
    fun wrongSmsCodeStaysOnLogin() {
        val appState = launch()
        val login = get<LoginViewModel>()
        login.setPrivacyConsentAccepted(true)
        login.onPhoneChanged(phone)
        // The server never issued this code, because this test does not call sendCode.
        login.onCodeChanged("000000")
        login.login()
        // The test waits for the login call to finish rather than for a state change, because a
        // failed login leaves the state unchanged.
        runUntil { !login.uiState.value.isLoading }
        assertEquals(AdResult.LOGIN, appState.state.value)
    }

    @Test
    fun maintenanceFlagShowsTheMaintenanceScreen() {
        server.setMaintenance(true, "今晚维护")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The full App composable runs here because the check is on rendered text, not only on
        // state.
        activity.setContent { App(emptyList()) }
        val appState = get<AppStateHolder>()
        runUntil { appState.state.value == EmptyTask }
        ShadowLooper.idleMainLooper()
        assertEquals(EmptyTask, appState.state.value)
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("服务维护中", "今晚维护")))
    }

    @Test
    fun forceUpdateBelowTheMinimumVersionShowsTheUpdateState() {
        // A minimum of Int.MAX_VALUE is above any version the build can have, so the launch must
        // end in ForceUpdate.
        server.setForceUpdate(false, Int.MAX_VALUE)
        val appState = launch()
        assertTrue(appState.state.value.toString(), appState.state.value is ForceUpdate)
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
