/*
 * Renders a GroMore feed ad into the word detail page in two ways. The first test calls the loader
 * directly with a plain FrameLayout. The second goes through the Compose slot set as the activity
 * content. Setup mirrors the splash and rewarded ad tests: a key-value manager with a user id
 * supplied by Koin, a tracked activity and a started process lifecycle. Both tests wait by idling
 * the main looper in 100 ms steps.
 */
package braneno.ads.app.platform

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import braneno.app.ui.feature_word_detail.WordDetailFeedAd
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import foreground.ActivityTracker
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.ui.feature_word_detail.WordDetailGroMoreFeedAdLoader
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Robolectric reports armeabi-v7a (android-all's build.prop) on any host, so the SDK's ABI rule passes.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroMoreFeedAdTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Consent is read from the signed-in user's key-value store through Koin.
        SettingsFactory(activity.applicationContext)
        // The user id is set on the instance before Koin starts, so it is already present whenever
        // the manager is resolved.
        val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv")).apply { userId = "u1" }
        startKoin { modules(module { single { kv } }) }
        ActivityTracker.weakContext = WeakReference(activity)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    }

    /**
     * Up to 50 steps of 100 ms of looper time; getCompleted throws if the render has not finished
     * by then.
     */
    private fun <T> Deferred<T>.idleUntilDone(): T {
        repeat(50) { if (!isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return getCompleted()
    }

    @After
    fun tearDown() {
        // Stops the global Koin from setUp, so the next test's startKoin does not fail on a
        // running context.
        stopKoin()
    }

    @Test
    fun feedAdRendersIntoTheWordDetailContainer() {
        // The container is made the content view so it is attached to the window before the ad is
        // added.
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val height = CoroutineScope(Dispatchers.Main).async {
            // Renders at width 360 for "word-1", and the two callbacks do nothing; the value
            // returned is the rendered ad height, 120 here.
            WordDetailGroMoreFeedAdLoader.render(activity, container, 360f, "word-1", null, false, false, true, {}, {})
        }.idleUntilDone()
        assertEquals(120f, height)
        // The ad view is added directly as the container's first child.
        assertEquals("AD", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun theWordDetailFeedSlotShowsTheRenderedAd() {
        var rendered = false
        // The trailing lambda receives the render outcome; the loop below idles until it reports
        // true or 5 s of looper time pass.
        activity.setContent { WordDetailFeedAd("word-2", Modifier, "unit-2", true) { rendered = it } }
        repeat(50) { if (!rendered) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(rendered)
        assertTrue("AD" in texts(activity.window.decorView))
    }

    /**
     * Collects the text of every TextView under a view, depth first, because the ad view sits
     * somewhere inside the Compose hierarchy under the decor view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
