/*
 * Checks that the sound player holds one loaded sound id for each UI sound effect once
 * constructed, and that release empties that map.
 */
package braneno.ads.app.platform

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidEnergySoundPlayerTest {
    @Test
    fun everyFeedbackSoundLoadsFromItsAsset() {
        val player = AndroidEnergySoundPlayer(ApplicationProvider.getApplicationContext())
        // The key set must equal the full enum set, so a single effect without an id fails the
        // test.
        assertEquals(UiSoundEffect.entries.toSet(), player.soundIds.keys)
        player.release()
        assertEquals(emptySet<UiSoundEffect>(), player.soundIds.keys)
    }
}
