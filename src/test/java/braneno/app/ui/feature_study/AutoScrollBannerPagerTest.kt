/*
 * Checks that taking the auto-scrolling banner out of composition just after a held drag leaves
 * none of its work running. The test composes the pager in a live activity and sends a press,
 * drag, hold and release through the Compose root view. It then hides the banner, cancels the
 * window's recomposer and expects that recomposer to reach ShutDown.
 */
package braneno.app.ui.feature_study

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.unit.dp
import app.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoScrollBannerPagerTest {
    @Test
    fun leavingJustAfterHoldingTheBannerLeavesNoAutoScrollRunning() {
        // Two items give the pager a second page to scroll to.
        val items = listOf(BannerItem("streak", 3, "连续打卡第 3 天", "今天再完成一组"), BannerItem("course_ad", 0, "词根速记课", "30 天"))
        val shown = mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { if (shown.value) AutoScrollBannerPager(Modifier.size(300.dp, 150.dp), items) {} } }
        // The predicate is never true, so runUntil only lets its span pass, here so the first
        // frame is composed.
        Screen.runUntil(1) { false }
        val banner = composeView(activity.window.decorView)!!
        // The window's composition context is cast to Recomposer so its state can be watched after
        // cancel.
        val recomposer = banner.findViewTreeCompositionContext() as Recomposer

        // The finger holds the banner, a little to the left, past the auto-scroll countdown, then lets go on the same page.
        val down = SystemClock.uptimeMillis()
        // All three events use down as their down time, so they form one gesture; 150 and 75 are
        // half of the banner's 300 by 150 size.
        banner.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150f, 75f, 0))
        banner.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 110f, 75f, 0))
        Screen.runUntil(4) { false }
        banner.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 110f, 75f, 0))
        Screen.runUntil(1) { false }
        // The user leaves within the resume delay: the banner's effects end with it.
        shown.value = false
        Screen.runUntil(1) { false }

        // runUntil stops as soon as the state reads ShutDown; the assertion then checks that it
        // got there within the wait.
        recomposer.cancel()
        Screen.runUntil(2) { recomposer.currentState.value == Recomposer.State.ShutDown }
        assertEquals(Recomposer.State.ShutDown, recomposer.currentState.value)
    }

    /**
     * Searches the view tree depth-first for the first RootForTest, the Compose host view. It
     * returns null when no child holds one, and the caller's !! then fails the test.
     */
    private fun composeView(view: View): View? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }
}
