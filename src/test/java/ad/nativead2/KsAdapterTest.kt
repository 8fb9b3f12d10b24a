/*
 * Runs each adapter loader on a Robolectric activity through AdapterBridgeHost, then checks the
 * host's load events and the ad's recorded event codes in exact order. Every test follows the same
 * pattern: load builds a loader from a lambda, the main looper is drained so posted callbacks
 * land, and views are attached to the activity's container before they are clicked.
 */
package ad.nativead2

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.config.AdConfig
import com.bytedance.sdk.openadsdk.mediation.bridge.AdapterBridgeHost
import layout.LayoutIds
import mediation.baidu.AdCallbackHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.function.Function

/** GroMore's Kuaishou adapter driven as GroMore drives it: a load over the bridge, then the ad's functions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KsAdapterTest {
    /**
     * setup drives the activity to the resumed state, so views added to it are attached.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * This is the content root for the splash and for shown views; JUnit creates a new test
     * instance per test, so each test gets a fresh container.
     */
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val host = AdapterBridgeHost()

    /** The Kuaishou loader GroMore makes for a slot: it hands the load to the adapter's loader. */
    private fun load(slot: SparseArray<Any> = AdapterBridgeHost.slot("1001"), start: AdCallbackHolder.(Context, AdConfig) -> Unit): AdapterBridgeHost.Ad? {
        val loader = object : AdCallbackHolder() {
            // The lambda runs with this holder as its receiver, so each loader under test is
            // handed the holder that the host loads.
            override fun loadAd(context: Context, config: AdConfig) = start(context, config)
        }
        host.load(loader, activity, slot)
        // Drains the callbacks posted during the load before the assertions read them.
        ShadowLooper.idleMainLooper()
        // singleOrNull gives null for zero ads or several, so a test's !! fails unless exactly one
        // ad arrived.
        return host.ads.singleOrNull()
    }

    /**
     * Moves the paused main looper's clock forward, by two seconds unless told otherwise, and runs
     * the delayed work that falls due.
     */
    private fun played(seconds: Long = 2) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /**
     * Attaching the view and then draining the looper lets any work posted on attach run before
     * the test clicks.
     */
    private fun shown(view: View): View = view.also { container.addView(it); ShadowLooper.idleMainLooper() }

    @Test
    fun splashFillsTheContainerAndReportsShowClickAndEnd() {
        val ad = load { _, config -> SplashAdLoader(this).loadSplashAd(config) }!!
        assertEquals(listOf("loaded 1"), host.events)
        assertEquals(2, ad.call(8121))

        ad.call(6152, 20060, container)
        ShadowLooper.idleMainLooper()
        (container.getChildAt(0) as TextView).performClick()
        // Four simulated seconds pass, yet the splash text is still in the container, and the
        // event codes must arrive exactly in this order.
        played(4)
        assertEquals("AD", (container.getChildAt(0) as TextView).text)
        assertEquals(listOf(8140, 8128, 1008, 1009, 1011), ad.events)
    }

    @Test
    fun slotIdThatIsNoNumberFailsTheLoad() {
        load(AdapterBridgeHost.slot("splash")) { _, config -> SplashAdLoader(this).loadSplashAd(config) }
        // A slot id that is not numeric yields one load-failure event with code 80001 and its
        // message.
        assertEquals(listOf("load fail 80001 代码位不合法"), host.events)
    }

    @Test
    fun fullScreenVideoPlaysToItsEndAndCloses() {
        val ad = load { _, config -> FullScreenVideoLoader(this).loadFullScreenVideoAd2(config) }!!
        // Unlike the splash, this kind reports "ready" after "loaded 1".
        assertEquals(listOf("loaded 1", "ready"), host.events)

        ad.call(8113, 20033, activity)
        played()
        assertEquals(listOf(8140, 8128, 1008, 1026, 1014), ad.events)
        // The same call that answered 2 for the splash answers 4 here.
        assertEquals(4, ad.call(8121))
    }

    @Test
    fun rewardedVideoGrantsItsRewardThenCloses() {
        val ad = load { _, config -> RewardAdLoader(this).loadRewardAd(config) }!!
        assertEquals(listOf("loaded 1", "ready"), host.events)

        ad.call(8113, 20033, activity)
        played()
        // Compared with the full-screen run, 8140 is absent and 1032 comes before the closing
        // 1014.
        assertEquals(listOf(8128, 1008, 1026, 1032, 1014), ad.events)
    }

    @Test
    fun interstitialClosesOnceThoughBothCloseAndDismissArrive() {
        val ad = load { _, config -> InterstitialLoader(this).load(config) }!!
        assertEquals(listOf("loaded 1", "ready"), host.events)

        ad.call(8113, 20033, activity)
        played()
        // 1014 appears only once, so a second close arriving from the dismiss path would fail this
        // assertion.
        assertEquals(listOf(8128, 1008, 8145, 8118, 1014), ad.events)
        ad.call(8109)
        assertEquals(true, ad.call(8120))
    }

    @Test
    fun bannerViewReportsShowClickAndClose() {
        val ad = load { context, config -> BannerLoader(this, context, config).load() }!!
        assertEquals(listOf("loaded 1"), host.events)

        val view = shown(ad.call(6081) as View)
        view.performClick()
        // The long click runs before the check too, and the list still holds a single 1009.
        view.performLongClick()
        assertEquals(listOf(8128, 1008, 1009, 1014), ad.events)
    }

    @Test
    fun templateFeedAdRendersItsViewOnRequest() {
        // This slot differs from the self-rendered test's slot only by 8033 set to true.
        val slot = AdapterBridgeHost.slot("1001").apply { put(8033, true) }
        val ad = load(slot) { context, config -> NativeAdLoader().loadAd(context, config, this) }!!
        // No view is available until call 6083 has run.
        assertEquals(null, ad.call(6081))

        ad.call(6083)
        ShadowLooper.idleMainLooper()
        val view = shown(ad.call(6081) as View)
        view.performClick()
        // By the time of the click the host has recorded two load events.
        assertEquals(listOf("loaded 1", "loaded 1"), host.events)
        assertEquals(listOf(8128, 8140, 8128, 1008, 1009), ad.events)
    }

    @Test
    fun selfRenderedAdBindsTheAppsViewsAndItsVideo() {
        val slot = AdapterBridgeHost.slot("1001")
        val ad = load(slot) { context, config -> NativeAdLoader().loadAd(context, config, this) }!!
        // The material answers key 8049 with "AD", the same text the splash shows.
        assertEquals("AD", ad.material!!.get(8049))

        val layout = FrameLayout(activity)
        val button = TextView(activity)
        val media = FrameLayout(activity).apply { id = View.generateViewId() }
        layout.addView(button)
        layout.addView(media)
        // The binder maps the media layout key to the media container's generated id and anything
        // else to null; the childCount check then proves the adapter placed exactly one view in
        // that container.
        val binder = Function<SparseArray<Any>, Any?> { if (it.get(-99999987) == LayoutIds.MEDIA) media.id else null }
        // After the first two arguments, keys and values alternate: the layout, a list holding the
        // button, an empty view list, and the binder.
        ad.call(8159, 20033, activity, 8067, layout, 8068, mutableListOf<View>(button), 8069, mutableListOf<View>(), 8071, binder)
        shown(layout)
        button.performClick()
        assertEquals(1, media.childCount)
        assertEquals(listOf(8128, 8140, 1008, 8145, 1009), ad.events)
    }

    @Test
    fun drawAdViewReportsShowVideoAndClick() {
        val ad = load { context, config -> DrawAdLoader(this).loadDrawAd(context, config) }!!
        assertEquals(listOf("loaded 1"), host.events)

        val view = shown(ad.call(6081) as View)
        view.performClick()
        // Same as the banner's codes up to the click, with 8145 between 1008 and 1009 and no 1014
        // after it.
        assertEquals(listOf(8128, 1008, 8145, 1009), ad.events)
    }
}
