/*
 * Renders RootDictionaryRoute in a bare ComponentActivity and reads the screen through Compose
 * semantics. Each test starts Koin with a single module that holds only the DictDatabaseDao of the
 * dictionary database. The first test polls the collected texts until the dict root appears, then
 * checks the title, a meaning and a family name. The second waits the same way, opens the share
 * sheet, picks its copy item and checks the clipboard text. tearDown stops Koin before closing the
 * database, so the next test can start Koin again.
 */
package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.utils.Screen
import braneno.ads.app.platform.ProvidePlatformUi
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootDictionaryRouteTest {
    /**
     * DictionaryDatabaseBuilder.create gives the dictionary together with its rows, which both
     * tests need for dict and its meaning.
     */
    private val db = DictionaryDatabaseBuilder.create(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun theRootDictionaryShowsTheShippedRootsInTheirFamilies() {
        // Koin is started inside each test rather than in setup, and the route resolves its DAO
        // from this one-entry module.
        startKoin { modules(module { single<DictDatabaseDao> { db.dictDatabaseDao() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { ProvidePlatformUi { RootDictionaryRoute(onBack = {}) } } }
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds: it idles the main looper, sleeps 20 ms so background
        // loading can progress, then re-reads all texts. The loop ends as soon as dict is shown.
        while ("dict" !in texts && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            texts = texts(activity.window.decorView)
        }
        // The collected texts serve as the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), "词根字典" in texts && "dict" in texts && "说，言" in texts && "感知 & 思维" in texts)
    }

    @Test
    fun theShareSheetCarriesTheFamiliesAndRootsCountedAndAPreviewOfThem() {
        startKoin { modules(module { single<DictDatabaseDao> { db.dictDatabaseDao() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { ProvidePlatformUi { RootDictionaryRoute(onBack = {}) } } }
        // The third argument is passed to Screen.waitFor as it stands. On failure, the result is
        // asserted with the screen texts as the message.
        val loaded = Screen.waitFor(activity.window.decorView, "dict", 10)
        assertTrue(Screen.texts(activity.window.decorView).toString(), loaded)
        Screen.click(activity.window.decorView, "分享")
        // The share sheet is an AlertDialog, so it is fetched through the Robolectric shadow
        // rather than found among the activity's views.
        val sheet = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("分享词根字典", shadowOf(sheet).title)
        // The item is picked by index, so this step depends on the sheet's item order.
        shadowOf(sheet).clickOnItem(3) // 复制文字
        // Reads the first item of the primary clip from the system ClipboardManager. Either !!
        // fails the test if nothing was copied.
        val text = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The counts are matched with \d+, so the check holds however many families and roots the
        // data has. The text must also hold the preview's opening bullet line and a fixed trailing
        // string.
        assertTrue(text, Regex("一共整理了 \\d+ 个分类、\\d+ 个词根").containsMatchIn(text) && "随手截几组你感受一下：\n• " in text && "https://vocab.example" in text)
    }

    /**
     * Walks the view tree. A Compose root yields its unmerged semantics texts, a ViewGroup
     * recurses into each child in order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first: a node's own Text entries come before its children's. Using the unmerged tree
     * keeps each text as its own entry.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
