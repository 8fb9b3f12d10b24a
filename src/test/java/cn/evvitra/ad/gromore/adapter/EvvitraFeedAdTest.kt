package cn.evvitra.ad.gromore.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.evvitra.ad.inland.base.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** GroMore's Evvitra feed adapter as GroMore drives it: the SDK's feed layout shows the served ad and hands its tap on as a click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EvvitraFeedAdTest {
    /** Loads one feed ad as GroMore does and puts its express view on screen. */
    private fun shownFeedAd(): MediationCustomNativeAd {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = EvvitraCustomFeedLoader()
        loader.startLoad(activity, AdSlot.Builder().build(), MediationCustomServiceConfig("evvitra-feed", "evvitra", 0))
        ShadowLooper.idleMainLooper()
        val ad = loader.ads.single()
        activity.setContentView(ad.expressView)
        ShadowLooper.idleMainLooper()
        return ad
    }

    @Test
    fun feedLayoutShowsTheAdAndReportsItsClick() {
        val ad = shownFeedAd()
        val view = ad.expressView
        assertEquals("AD", view.findViewById<TextView>(R.id.evvitra_tv_title_info)!!.text.toString())

        view.performClick()
        assertEquals(listOf("render success -1.0x-2.0", "show", "click"), ad.events)
    }

    @Test
    fun closeButtonTellsMediationToRemoveTheAd() {
        val ad = shownFeedAd()
        ad.expressView.findViewById<View>(R.id.evvitra_img_close)!!.performClick()
        assertEquals("dislike -1 FeedExpressAd_Closed", ad.events.last())
    }
}
