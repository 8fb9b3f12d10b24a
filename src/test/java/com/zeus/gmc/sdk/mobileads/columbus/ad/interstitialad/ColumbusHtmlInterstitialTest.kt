/*
 * Starts ColumbusHtmlInterstitialActivity with an HTML body and a broadcast identifier, with a
 * receiver listening for the show broadcast. It checks that the fragment's WebView loaded exactly
 * that HTML and that one show broadcast carried identifier 7. It then checks that the X close
 * button appears only after a second of looper time and finishes the activity when clicked. views
 * flattens the decor view so the button can be found by its text.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Columbus HTML interstitial as the SDK starts it: the ad's page, its show report, its close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColumbusHtmlInterstitialTest {
    /**
     * Lists a view and all its descendants depth-first; a view that is not a group ends the
     * recursion.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun interstitialShowsTheAdsPageAndItsCloseButtonEndsIt() {
        val context = RuntimeEnvironment.getApplication()
        val shown = mutableListOf<Long>()
        // A not-exported receiver on the application context collects the identifier from each
        // show broadcast; a broadcast without the extra would record -1.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                shown += intent.getLongExtra("broadcastIdentifier", -1)
            }
        }, IntentFilter("com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.show"), Context.RECEIVER_NOT_EXPORTED)
        val intent = Intent(context, ColumbusHtmlInterstitialActivity::class.java)
            .putExtra("html-response-body", "<p>ad page</p>")
            .putExtra("broadcastIdentifier", 7L)
        // setup runs create, start and resume, and idling the main looper then runs work the
        // activity posted.
        val activity = Robolectric.buildActivity(ColumbusHtmlInterstitialActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // Reading lastLoadDataWithBaseURL shows the body went in through loadDataWithBaseURL, not
        // through a URL load.
        assertEquals("<p>ad page</p>", shadowOf(activity.interstitialFragment!!.webView).lastLoadDataWithBaseURL.data)
        assertEquals(listOf(7L), shown)

        // the close button shows a second later
        val close = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "X" }
        assertFalse(close.isShown)
        // Advancing the main looper's clock by one second runs the delayed task that reveals the
        // button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(close.isShown)
        close.performClick()
        assertTrue(activity.isFinishing)
    }
}
