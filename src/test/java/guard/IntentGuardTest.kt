/*
 * Checks IntentGuard.canStart from two callers. The test itself may start a market link.
 * FakeAdCaller, declared inside an ad SDK package, is refused that link but allowed an Intent
 * aimed at a component in this app's own package. A null Intent is refused.
 */
package guard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentGuardTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun adCodeMayOpenOnlyThisAppsScreens() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x.y"))
        // This is an explicit component whose package is this app's own package name.
        val ownScreen = Intent().setComponent(ComponentName(context.packageName, "braneno.app.MainActivity"))
        assertTrue(IntentGuard.canStart(context, market))
        // The same Intent is refused when the call comes through a frame in the ad SDK package, so
        // the answer depends on the caller, not only on the Intent.
        assertFalse(com.bytedance.sdk.openadsdk.FakeAdCaller.start(context, market))
        assertTrue(com.bytedance.sdk.openadsdk.FakeAdCaller.start(context, ownScreen))
        assertFalse(IntentGuard.canStart(context, null))
    }
}
