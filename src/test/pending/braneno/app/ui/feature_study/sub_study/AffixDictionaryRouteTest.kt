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
import androidx.room.Room
import braneno.app.data.local.db.dao.WordAffixDao
import braneno.catalog.app.data.local.db.WordsDatabase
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
class AffixDictionaryRouteTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WordsDatabase::class.java).build()

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun theAffixDictionaryListsTheCatalogGroups() {
        startKoin { modules(module { single<WordAffixDao> { db.wordAffixDao() } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { AffixDictionaryRoute(onBack = {}) } }
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 5_000
        while (texts.none { it.startsWith("否定 / 对立") } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            texts = texts(activity.window.decorView)
        }
        assertTrue(texts.toString(), "词缀词典" in texts && "否定 / 对立" in texts && "全部词缀" in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
