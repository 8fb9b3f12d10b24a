/*
 * Renders profileFragment with a real ProfileViewModel and checks the rendered page and its entry
 * clicks. The test signs in through DataGraph and pushes one learned-word record for CET4 to the
 * server. It then starts Koin with g.kv and composes the fragment with callbacks that record names
 * in opened. After waiting for 初次学习 to appear, it clicks four entries through their semantics
 * actions. The list of recorded names must match them in order, which shows each entry calls only
 * its own callback.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.remote.dto.ProgressPushRequest
import app.remote.dto.UserProgressPushDto
import braneno.ads.app.platform.AndroidPaymentGateway
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.data.remote.api.KtorUserSyncApi
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileFragmentTest {
    /**
     * Holds the tokens that AuthTokenProvider reads, so client calls go out as the user signed in
     * by g.login().
     */
    private val g = DataGraph()
    private val client = HttpClient(OkHttp) {
        // Non-2xx responses do not throw.
        expectSuccess = false
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }

    @After
    fun stop() {
        // Koin is started inside the test, so it is stopped here before the graph is closed;
        // otherwise a later startKoin would find Koin already running.
        stopKoin()
        g.close()
    }

    @Test
    fun thePageShowsTheUsersBadgesAndEachEntryOpensItsOwnPage() {
        val auth = AuthTokenProvider(g.tokens)
        runBlocking {
            g.login()
            // A single word, id 1, marked learned at the current time.
            val learned = UserProgressPushDto(wordId = 1, learnedAt = System.currentTimeMillis())
            KtorUserSyncApi(client, auth).pushUserProgress(ProgressPushRequest("CET4", records = listOf(learned)))
        }
        val viewModel = ProfileViewModel(
            g.appState, g.words.receivedMessageDao(), g.words.userProfileDao(), g.words.userWordProgressDao(), g.authRepository,
            AppSessionStateResolver(g.appState, g.kv), g.syncManager,
            MembershipPurchaseUseCase(g.appState, AndroidPaymentGateway(), KtorPaymentApi(client, auth), g.authRepository, g.hydrator),
            KtorAchievementApi(client, auth), g.words.userBadgeDao(), AndroidPushRegistrationCoordinator(g.app, KtorAuthApi(client, auth), g.kv),
        )
        // The only Koin definition is g.kv, registered before the content is set.
        startKoin { modules(module { single { g.kv } }) }
        // Callback names, in the order the entries are clicked.
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            profileFragment(
                onOpenSettings = { opened += "settings" }, onOpenLearningSettings = { opened += "learning" },
                onOpenMessageNotifications = { opened += "messages" }, onOpenFeatureUpdates = { opened += "suggestions" },
                onOpenFeatureVote = { opened += "vote" }, onOpenHelpFeedback = { opened += "help" },
                onOpenAbout = { opened += "about" }, onOpenTestPage = { opened += "test" }, viewModel = viewModel,
            )
        }
        var texts = emptyList<String>()
        // Each round idles the main looper and rereads the texts, sleeping 10 ms while 初次学习 is
        // missing. The assertion after the loop uses the last read.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            texts = nodes(activity.window.decorView).map { it.first }
            if ("初次学习" in texts) return@repeat
            Thread.sleep(10)
        }
        assertTrue(texts.toString(), "初次学习" in texts)

        // For each title, the first node with that text is found, and the OnClick of its nearest
        // clickable node is invoked. A missing action does nothing and then shows up as a mismatch
        // in the list below.
        listOf("学习设置", "消息通知", "关于", "测试页").forEach { title ->
            nodes(activity.window.decorView).first { it.first == title }.second.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        }
        // The order of opened must follow the title order, which checks that each entry opens its
        // own page.
        assertEquals(listOf("learning", "messages", "about", "test"), opened)
    }

    /** Each text on screen with the nearest node above it that takes a click. */
    private fun nodes(view: View): List<Pair<String, SemanticsNode>> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode, view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node becomes the target when it has OnClick; otherwise it inherits the target from above.
     * The root is passed as its own starting target, so a text with no clickable node above it is
     * paired with the root. For example, a clickable row holding Text("关于") pairs "关于" with that
     * row.
     */
    private fun texts(node: SemanticsNode, clickable: SemanticsNode): List<Pair<String, SemanticsNode>> {
        val target = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        return node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to target } +
            node.children.flatMap { texts(it, target) }
    }
}
