package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Nullable fields decode to null when absent, while counts and flags fall back to fixed values:
 * 100 words per batch, a 3-second ad skip, and every ad switch on. Offline use stays off unless
 * the payload turns it on.
 */
@Serializable
data class RemoteConfigData(
    val maintenance: Boolean = false,
    val maintenanceMessage: String? = null,
    val minVersionCode: Int = 0,
    val forceUpdate: Boolean = false,
    val latestVersionCode: Int = 0,
    val suggestUpdate: Boolean = false,
    val updateUrl: String? = null,
    val updateMessage: String? = null,
    val apiBaseUrl: String? = null,
    val staticBaseUrl: String? = null,
    val splashLogoUrl: String? = null,
    val holidaySlogan: String? = null,
    val notice: String? = null,
    val wordsBatchLimit: Int = 100,
    val adEnabled: Boolean = true,
    val splashAdEnabled: Boolean = true,
    val coldStartAdEnabled: Boolean = true,
    val warmStartAdEnabled: Boolean = true,
    val rewardedAdEnabled: Boolean = true,
    val adSkipSeconds: Int = 3,
    val adProviderPriority: String = "gromore",
    val allowOfflineUse: Boolean = false,
    val ads: RemoteAdsConfigData? = null,
    val noticeConfig: RemoteNoticeConfigData? = null,
    val featureFlags: RemoteFeatureFlagsConfigData? = null,
    val contentSync: RemoteContentSyncConfigData? = null
)
