package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootDictionaryRouteTest {
    private val db = DictionaryDatabaseBuilder.create(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun theRootDictionaryShowsTheShippedRootsInTheirFamilies() {
        startKoin { modules(module { single<DictDatabaseDao> { db.dictDatabaseDao() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { RootDictionaryRoute(onBack = {}) } }
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5_000
        while ("dict" !in texts && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            texts = texts(activity.window.decorView)
        }
        assertTrue(texts.toString(), "词根字典" in texts && "dict" in texts && "说，言" in texts && "感知 & 思维" in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
