/*
 * Checks how the ad routing config is read from the application's manifest meta-data under
 * Robolectric. With the default manifest, cold splash, warm splash and rewarded placements all
 * route to GroMore with test unit ids. A second test edits the meta-data bundle in place and loads
 * the config again.
 */
package braneno.ads.app.platform

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidAdRoutingConfigTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun manifestMetaDataRoutesEveryPlacementToGroMore() {
        val config = AndroidAdRoutingConfig.load(context)
        val unit = config.providerConfigs.getValue(AdProvider.GroMore)
        assertEquals(listOf(AdProvider.GroMore), config.splashColdProviders)
        assertEquals(listOf(AdProvider.GroMore), config.splashWarmProviders)
        assertEquals(listOf(AdProvider.GroMore), config.rewardedProviders)
        assertEquals("test_splash_cold", unit.coldSplashId)
        assertEquals("test_rewarded", unit.rewardedId)
    }

    @Test
    fun numericIdsAreReadAsTextAndUnknownProvidersDropped() {
        // The shadow package info exposes the live meta-data bundle; a new Bundle stands in if the
        // manifest has none, and it is written back below so load sees the edits.
        val meta = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData
            ?: Bundle()
        // Stored as an Int, as the manifest parser stores a purely numeric value; the config must
        // still yield the text "5012345".
        meta.putInt("BRANENO_GROMORE_APP_ID", 5012345)
        // The assertion expects GroMore then Mock, so surrounding spaces are ignored, lowercase
        // "mock" still matches, and "unknown" is dropped.
        meta.putString("BRANENO_AD_REWARDED_PROVIDERS", " Pangle , unknown,mock ")
        // With the key gone, the warm splash list comes back empty rather than falling back to a
        // default.
        meta.remove("BRANENO_AD_SPLASH_WARM_PROVIDERS")
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData = meta
        val config = AndroidAdRoutingConfig.load(context)
        assertEquals("5012345", config.providerConfigs.getValue(AdProvider.GroMore).appId)
        assertEquals(listOf(AdProvider.GroMore, AdProvider.Mock), config.rewardedProviders)
        assertEquals(emptyList<AdProvider>(), config.splashWarmProviders)
    }
}
