/*
 * Drives the Sigmob adapter end to end under Robolectric. load asks AdFactory for a loader by a
 * numeric code, hands it to AdapterBridgeHost with the activity and a slot, and returns the ad the
 * host then holds. Each test then calls that ad's functions by code, binding a layout where
 * needed, and checks the events the host and the ad recorded, in order. JUnit builds a fresh
 * instance per test, so the activity, container and host are never shared between tests.
 */
package ad.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.bridge.AdapterBridgeHost
import com.sigmob.windad.natives.WindNativeAdData
import layout.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.function.Function

/** GroMore's Sigmob adapter driven as GroMore drives it: a loader from its factory, a load over the bridge, then the ad's functions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SigmobAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Bound layouts and the splash are added here, so they sit in a real attached view tree.
     */
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val host = AdapterBridgeHost()

    private fun load(code: Int, slot: SparseArray<Any> = AdapterBridgeHost.slot("sigmob-1")): AdapterBridgeHost.Ad? {
        host.load(AdFactory().applyFunction(code, SparseArray<Any>(), Any::class.java) as Bridge, activity, slot)
        // Runs what the load posted to the main looper, so its result is in host.ads before it is
        // read.
        ShadowLooper.idleMainLooper()
        // Null when the host holds no ad or more than one; callers use !! so either case fails the
        // test.
        return host.ads.singleOrNull()
    }

    /**
     * Advances the main looper's clock by the given seconds (default 2) and runs the delayed tasks
     * that fall due in that time.
     */
    private fun played(seconds: Long = 2) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** A self-rendered layout: a container with a button and an image. */
    private fun bind(ad: AdapterBridgeHost.Ad): TextView {
        val layout = FrameLayout(activity)
        val button = TextView(activity)
        layout.addView(button)
        layout.addView(ImageView(activity))
        // Calls function 8159 with key and value pairs: the activity, the layout, a list holding
        // only the button under 8068, and an empty list under 8069.
        ad.call(8159, 20033, activity, 8067, layout, 8068, mutableListOf<View>(button), 8069, mutableListOf<View>())
        container.addView(layout)
        ShadowLooper.idleMainLooper()
        return button
    }

    @Test
    fun nativeFeedAdBindsTheAppsViewsAndReportsShowAndClick() {
        // With 8085 set to 2 the load succeeds; feedTemplatesAreNotSupported sets it to 1 and gets
        // load fail 80001.
        val slot = AdapterBridgeHost.slot("sigmob-1").apply { put(8094, 4); put(8085, 2) }
        val ad = load(20001, slot)!!
        assertEquals(listOf("loaded 1"), host.events)
        assertEquals("AD", ad.material!!.get(8045))

        bind(ad).performClick()
        assertEquals(listOf(8140, 8128, 1008, 1009), ad.events)
    }

    @Test
    fun imageGroupAdBindsAllThreeImages() {
        val slot = AdapterBridgeHost.slot("sigmob-1").apply { put(8094, 4); put(8085, 2) }
        val loaded = load(20001, slot)!!.ad as NativeAdAdapter
        // Delegates every field to the loaded ad's data except getAdPatternType, forced to 3, so
        // the adapter takes that type's branch.
        val group = NativeAdAdapter(loaded.provider, object : WindNativeAdData by loaded.adData {
            override fun getAdPatternType() = 3
        })

        val layout = FrameLayout(activity)
        // generateViewId gives each image a distinct non-zero id, since LayoutIds treats 0 as no
        // view.
        val images = List(3) { ImageView(activity).apply { id = View.generateViewId(); layout.addView(this) } }
        val codes = listOf(LayoutIds.GROUP_IMAGE, LayoutIds.GROUP_IMAGE2, LayoutIds.GROUP_IMAGE3)
        // Reads the request's -99999987 entry as the layout code. For example, GROUP_IMAGE2 (5) is
        // at index 1, so it answers images[1].id. Any other code gives index -1 and a null id,
        // which LayoutIds turns into 0.
        val binder = Function<SparseArray<Any>, Any?> { images.getOrNull(codes.indexOf(it.get(-99999987) as? Int ?: 0))?.id }
        val args = SparseArray<Any>().apply { put(20033, activity); put(8067, layout); put(8068, mutableListOf<View>()); put(8069, mutableListOf<View>()); put(8071, binder) }
        group.applyFunction(8159, args, Any::class.java)
        // A background that is not a ColorDrawable maps to null and fails the comparison.
        assertEquals(listOf(Color.LTGRAY, Color.LTGRAY, Color.LTGRAY), images.map { (it.background as? ColorDrawable)?.color })
    }

    @Test
    fun feedTemplatesAreNotSupported() {
        load(20001, AdapterBridgeHost.slot("sigmob-1").apply { put(8094, 4); put(8085, 1) })
        assertEquals(listOf("load fail 80001 sigmob不支持信息流模版"), host.events)
    }

    @Test
    fun nativeAdReportsItsDislike() {
        val ad = load(20005)!!
        assertEquals(listOf("loaded 1"), host.events)

        (bind(ad).parent as View).performLongClick()
        assertEquals(listOf(8128, 8140, 1008, 8185, 8131, 8132), ad.events)
        ad.call(8109)
        // After function 8109 is called, function 8120 is expected to answer true.
        assertEquals(true, ad.call(8120))
    }

    @Test
    fun interstitialShowsThenCloses() {
        val ad = load(20003)!!
        assertEquals(listOf("loaded 1"), host.events)
        assertEquals(2, ad.call(8121))

        ad.call(8113, 20033, activity)
        played()
        assertEquals(listOf(8128, 1008, 1014), ad.events)
    }

    @Test
    fun rewardedVideoGrantsItsRewardThenCloses() {
        val ad = load(20006)!!
        ad.call(8113, 20033, activity)
        played()
        assertEquals(listOf(8128, 1008, 1032, 1014), ad.events)
    }

    @Test
    fun splashShowsInTheContainerAndCloses() {
        val ad = load(20007)!!
        ad.call(6152, 20060, container)
        (container.getChildAt(0) as TextView).performClick()
        // Four seconds, twice the default, before the close event is expected.
        played(4)
        assertEquals(listOf(8128, 1008, 1009, 1014), ad.events)
    }
}
