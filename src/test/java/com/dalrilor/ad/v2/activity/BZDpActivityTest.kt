/*
 * Starts BZDpActivity with an Intent whose data extra is a Bundle holding landingPageUrl. It
 * checks that the content container is visible and that the first child of the page container is a
 * WebView that loaded that URL. It then checks that clicking the close icon finishes the activity.
 */
package com.dalrilor.ad.v2.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.dalrilor.fusion.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fusion SDK's landing page, opened as the SDK opens it: an Intent whose "data" bundle names the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BZDpActivityTest {
    @Test
    fun landingPageLoadsInItsWebViewAndCloses() {
        val data = Bundle().apply { putString("landingPageUrl", "https://landing.example/page") }
        // The URL travels inside a nested Bundle under the data key, not as a top-level extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), BZDpActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(BZDpActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dp_content_container_ll)!!.visibility)
        // The WebView is reached as child 0 of dp_container_fl and cast; the cast fails the test
        // if any other view sits there.
        val page = activity.findViewById<FrameLayout>(R.id.dp_container_fl)!!.getChildAt(0) as WebView
        assertEquals("https://landing.example/page", shadowOf(page).lastLoadedUrl)

        activity.findViewById<View>(R.id.dp_close_iv)!!.performClick()
        // isFinishing becomes true once finish has been called.
        assertTrue(activity.isFinishing)
    }
}
