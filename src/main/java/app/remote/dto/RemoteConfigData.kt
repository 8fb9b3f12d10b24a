/*
 * Serializable remote configuration read from snake_case JSON keys, each mapped to a camelCase
 * property through @SerialName. Every field has a default, so missing keys fall back to a value.
 * Maintenance, update and offline-use flags default to off, and every ad switch defaults to on.
 * The words batch limit defaults to 100 and the ad skip time to 3 seconds. Optional texts, URLs
 * and the nested ads, notice, feature-flag and content-sync sections default to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both version codes default to 0, and the ad provider priority defaults to a fixed string.
 * Because each nested section is nullable, Kotlin requires callers to handle null before reading
 * its fields.
 */
@Serializable
data class RemoteConfigData(
    @SerialName("maintenance")
    val maintenance: Boolean = false,
    @SerialName("maintenance_message")
    val maintenanceMessage: String? = null,
    @SerialName("min_version_code")
    val minVersionCode: Int = 0,
    @SerialName("force_update")
    val forceUpdate: Boolean = false,
    @SerialName("latest_version_code")
    val latestVersionCode: Int = 0,
    @SerialName("suggest_update")
    val suggestUpdate: Boolean = false,
    @SerialName("update_url")
    val updateUrl: String? = null,
    @SerialName("update_message")
    val updateMessage: String? = null,
    @SerialName("api_base_url")
    val apiBaseUrl: String? = null,
    @SerialName("static_base_url")
    val staticBaseUrl: String? = null,
    @SerialName("splash_logo_url")
    val splashLogoUrl: String? = null,
    @SerialName("holiday_slogan")
    val holidaySlogan: String? = null,
    @SerialName("notice")
    val notice: String? = null,
    @SerialName("words_batch_limit")
    val wordsBatchLimit: Int = 100,
    @SerialName("ad_enabled")
    val adEnabled: Boolean = true,
    @SerialName("splash_ad_enabled")
    val splashAdEnabled: Boolean = true,
    @SerialName("cold_start_ad_enabled")
    val coldStartAdEnabled: Boolean = true,
    @SerialName("warm_start_ad_enabled")
    val warmStartAdEnabled: Boolean = true,
    @SerialName("rewarded_ad_enabled")
    val rewardedAdEnabled: Boolean = true,
    @SerialName("ad_skip_seconds")
    val adSkipSeconds: Int = 3,
    @SerialName("ad_provider_priority")
    val adProviderPriority: String = "gromore",
    @SerialName("allow_offline_use")
    val allowOfflineUse: Boolean = false,
    @SerialName("ads")
    val ads: RemoteAdsConfigData? = null,
    @SerialName("notice_config")
    val noticeConfig: RemoteNoticeConfigData? = null,
    @SerialName("feature_flags")
    val featureFlags: RemoteFeatureFlagsConfigData? = null,
    @SerialName("content_sync")
    val contentSync: RemoteContentSyncConfigData? = null,
)
