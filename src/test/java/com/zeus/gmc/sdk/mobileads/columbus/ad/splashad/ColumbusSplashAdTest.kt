/*
 * Creates a ColumbusAppOpenActivity, attaches a SplashAdRenderer to it, and loads and shows the ad
 * into the activity's splash container. It then waits until the ad's text appears. One test checks
 * the container's full text list and that the skip control finishes the activity. The other checks
 * that a click on the call-to-action button finishes it.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.splashad

import android.view.View
import app.utils.Screen
import com.zeus.gmc.sdk.mobileads.columbus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import splash.SplashAdOptions

/** The Columbus splash ad as its host shows it: loaded, shown in the app-open activity, ended by the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColumbusSplashAdTest {
    private fun shownSplash(): ColumbusAppOpenActivity {
        val activity = Robolectric.buildActivity(ColumbusAppOpenActivity::class.java).setup().get()
        val renderer = SplashAdRenderer(activity, "splash-tag", SplashAdOptions(), 3000L)
        activity.splashRenderer = renderer
        renderer.load()
        renderer.show(activity.splashContainer, activity)
        // Screen.runUntil reports whether the condition held within its limit, so the helper fails
        // here if the ad text never appears.
        assertTrue(Screen.runUntil(5) { "A plain ad" in Screen.texts(activity.splashContainer) })
        return activity
    }

    @Test
    fun splashShowsTheLoadedAdAndSkipClosesIt() {
        val activity = shownSplash()
        // This checks the exact order of the container's texts; AD appears twice, and 跳过 is the
        // skip label.
        assertEquals(listOf("AD", "跳过", "AD", "A plain ad", "Open"), Screen.texts(activity.splashContainer))
        assertFalse(activity.isFinishing)

        activity.splashContainer.findViewById<View>(R.id.skip)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClickOnTheCallToActionEndsTheSplash() {
        val activity = shownSplash()
        activity.splashContainer.findViewById<View>(R.id.btn_install_end)!!.performClick()
        // The call-to-action's effect may come later, so the test waits for finishing instead of
        // checking at once.
        assertTrue(Screen.runUntil(2) { activity.isFinishing })
    }
}
