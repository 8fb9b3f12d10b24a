/*
 * Renders the vocabulary list route in a bare activity for a logged-in user on the CET4 book. It
 * waits for the footer that reports every word loaded, then opens the export sheet and copies the
 * list to the clipboard. The copied text must match a pattern: a total line, then numbered
 * entries, each with a phonetic, a root line and a meaning.
 */
package braneno.app.ui.feature_vocabulary.list

import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.utils.AppGraph
import app.utils.Screen
import braneno.ads.app.platform.ProvidePlatformUi
import braneno.fu.app.data.state.AppStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VocabularyListRouteTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theFooterSaysEveryWordIsLoadedAndTheExportSharesThemNumberedWithRootAndMeaning() {
        val userId = runBlocking { graph.login() }
        val appState = graph.koin.get<AppStateHolder>()
        // Puts the logged-in user id into the session state before the route is composed, so the
        // route renders for that user.
        appState.sessionHolder.mutableState.value = appState.sessionHolder.state.value.copy(userId = userId)
        appState.setBookProgress(0, "CET4", "CET4")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProvidePlatformUi { VocabularyListRoute("ex", {}, {}, {}, { _, _ -> }, null) } }
        val view = activity.window.decorView
        // Fails with every on-screen text as its message, so a missing footer shows what did
        // render instead; 10 is the limit passed to Screen.waitFor.
        assertTrue(Screen.texts(view).toString(), Screen.waitFor(view, "已加载全部单词", 10))

        Screen.click(view, "导出词表")
        val sheet = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(sheet).title.toString(), shadowOf(sheet).title.startsWith("导出"))
        shadowOf(sheet).clickOnItem(3) // 复制文字
        val text = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The pattern accepts, for example, "\n共 120 词\n\n1. inspect /ɪnˈspekt/\n词根：spect ·
        // 看\n..." with a total line, a blank line, and then the first numbered entry.
        assertTrue(text, Regex("\n共 \\d+ 词\n\n1\\. \\w+ /[^/]+/\n词根：\\w+ · .+\n.+").containsMatchIn(text))
    }
}
