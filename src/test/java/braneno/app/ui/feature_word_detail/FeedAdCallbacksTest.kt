/*
 * Checks that the ad SDK's start and feed-render callbacks resume a suspended coroutine. Success
 * returns normally, and failure resumes with an exception whose message holds the code and the
 * text. The expected message shows that trimming happens, so "no config " ends without its
 * trailing space, and a null text leaves only the code.
 */
package braneno.app.ui.feature_word_detail

import android.app.Application
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad SDK's start and render callbacks resume the waiting coroutine with a value or an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedAdCallbacksTest {
    @Test
    fun startResumesOnSuccessAndFailsWithCodeAndMessage() = runBlocking {
        suspendCancellableCoroutine<Unit> { AdSdkStartCallback(it).success() }

        val failure = runCatching {
            suspendCancellableCoroutine<Unit> { AdSdkStartCallback(it).fail(3, "no config ") }
        }.exceptionOrNull()
        assertEquals("GroMore SDK start failed: 3 no config", failure?.message)
    }

    @Test
    fun renderFailureWithoutMessageKeepsTheCode() = runBlocking {
        val failure = runCatching {
            // The render failure gets a null message, and the exception text keeps just the code
            // 3.
            suspendCancellableCoroutine<Float> { FailureCallback(it).invoke(3, null) }
        }.exceptionOrNull()
        assertEquals("GroMore feed render failed: 3", failure?.message)
    }
}
