/*
 * Holds the whole runtime configuration snapshot: maintenance and version-update gates, API and
 * static base URLs, splash and notice content, the word batch limit, ad switches with provider
 * priority and per-placement settings, feature flags, content-sync settings and whether offline
 * use is allowed.
 */
package braneno.fu.app.domain.config

import braneno.ads.app.platform.AdProvider

data class AppRuntimeConfig(
    val maintenance: Boolean,
    val maintenanceMessage: String,
    val minVersionCode: Int,
    val forceUpdate: Boolean,
    val latestVersionCode: Int,
    val suggestUpdate: Boolean,
    val updateUrl: String,
    val updateMessage: String,
    val apiBaseUrl: String,
    val staticBaseUrl: String,
    val splashLogoUrl: String,
    val holidaySlogan: String?,
    val notice: String,
    val wordsBatchLimit: Int,
    val adEnabled: Boolean,
    val splashAdEnabled: Boolean,
    val coldStartAdEnabled: Boolean,
    val warmStartAdEnabled: Boolean,
    val rewardedAdEnabled: Boolean,
    val adSkipSeconds: Int,
    val adProviderPriority: List<AdProvider>,
    val ads: AdsRuntimeConfig,
    val noticeConfig: NoticeRuntimeConfig,
    val featureFlags: FeatureFlagsRuntimeConfig,
    val contentSync: ContentSyncRuntimeConfig,
    val allowOfflineUse: Boolean
)
