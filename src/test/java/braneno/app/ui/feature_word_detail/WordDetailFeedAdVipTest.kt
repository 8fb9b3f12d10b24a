/*
 * Renders the word detail screen for the same word twice, once with the session marked VIP and
 * once not, and counts TextViews that read "AD". setUp gives a user id and a CET4 book, and marks
 * the process lifecycle started. adsShown sets the VIP flag first, then builds a fresh activity,
 * registers it with ActivityTracker, and pumps the main looper for about three seconds before
 * counting.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.CompositionLocalProvider
import app.navigation2.RouteStack
import app.navigation2.SplitLocals
import app.utils.AppGraph
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import foreground.ActivityTracker
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The word detail page's feed ad slots: the stand-in's ad for a non-VIP user, none for a VIP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordDetailFeedAdVipTest {
    private val graph = AppGraph()
    private val koin = graph.koin

    /**
     * Sets the process lifecycle to STARTED by writing the LifecycleRegistry state directly.
     */
    @Before
    fun setUp() {
        koin.get<SharedAppKVManager>().userId = "u1"
        koin.get<AppStateHolder>().setBookProgress(3, "CET4", "CET4")
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    }

    @After
    fun tearDown() = graph.close()

    private fun adsShown(vip: Boolean): Int {
        // The VIP flag is set in the session before the view model and screen are created for this
        // run.
        koin.get<AppStateHolder>().sessionHolder.update { it.copy(isVip = vip) }
        val viewModel = koin.get<WordDetailViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Points ActivityTracker at this activity through a weak reference before the screen
        // composes.
        ActivityTracker.weakContext = WeakReference(activity)
        activity.setContent {
            CompositionLocalProvider(SplitLocals.LocalSplitInfo provides RouteStack("word_detail/browse")) {
                WordDetailScreen(word = "browse", wordId = 1001L, viewModel = viewModel, onBack = {}, onOpenWordDetailMore = { _, _ -> })
            }
        }
        // 150 rounds of 20 ms looper time plus 20 ms real sleep give about 3 s of each for loading
        // and rendering.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Counts only Android TextView text, so text drawn by Compose itself is not seen by this
        // walk.
        return texts(activity.window.decorView).count { it == "AD" }
    }

    @Test
    fun feedAdShowsForANonVipUserOnly() {
        // The VIP run comes first; the non-VIP run then composes on a new activity with the same
        // graph.
        assertEquals(0, adsShown(vip = true))
        assertTrue(adsShown(vip = false) > 0)
    }

    /**
     * Walks the view tree depth-first and gathers the text of each TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
