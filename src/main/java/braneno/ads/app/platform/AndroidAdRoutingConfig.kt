/*
 * Builds the ad routing configuration from the application's manifest meta-data. It holds one
 * AdUnitConfig with the single provider's app and unit ids, plus provider order lists for cold
 * splash, warm splash and rewarded ads, parsed by AdProvider.parseProviders.
 */
package braneno.ads.app.platform

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

class AndroidAdRoutingConfig {
    companion object {
        fun load(context: Context): AdRoutingConfig {
            // Ad ids and provider lists are read from the application's manifest meta-data.
            val metadata = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            ).metaData
            val gromore = AdProvider.GroMore
            // metaData is null when the application declares no meta-data; readMetaString accepts
            // a null Bundle, so every field then becomes an empty string.
            return AdRoutingConfig(
                mapOf(
                    gromore to AdUnitConfig(
                        appId = metadata.readMetaString("BRANENO_GROMORE_APP_ID"),
                        appName = metadata.readMetaString("BRANENO_GROMORE_APP_NAME"),
                        coldSplashId = metadata.readMetaString("BRANENO_GROMORE_SPLASH_COLD_ID"),
                        warmSplashId = metadata.readMetaString("BRANENO_GROMORE_SPLASH_WARM_ID"),
                        rewardedId = metadata.readMetaString("BRANENO_GROMORE_REWARDED_ID"),
                        feedId = metadata.readMetaString("BRANENO_GROMORE_FEED_ID"),
                    ),
                ),
                AdProvider.parseProviders(metadata.readMetaString("BRANENO_AD_SPLASH_COLD_PROVIDERS")),
                AdProvider.parseProviders(metadata.readMetaString("BRANENO_AD_SPLASH_WARM_PROVIDERS")),
                AdProvider.parseProviders(metadata.readMetaString("BRANENO_AD_REWARDED_PROVIDERS")),
            )
        }

        /**
         * A missing key or a null Bundle gives an empty string. A non-string value, such as a
         * numeric id stored as an Integer like 12345, is converted with toString to "12345", and
         * surrounding whitespace is then trimmed.
         */
        private fun Bundle?.readMetaString(key: String): String =
            this?.get(key)?.toString().orEmpty().trim()
    }
}
