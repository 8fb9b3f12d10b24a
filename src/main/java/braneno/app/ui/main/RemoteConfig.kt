/*
 * Every field has a default, so a bare RemoteConfig() means no maintenance, no update prompts, no
 * slogan, and ads allowed at both starts with a 3-second skip.
 */
package braneno.app.ui.main

data class RemoteConfig(
    val splashLogoUrl: String = "",
    val holidaySlogan: String? = null,
    val maintenanceMode: Boolean = false,
    val maintenanceMessage: String = "",
    val forceUpdateRequired: Boolean = false,
    val forceUpdateUrl: String = "",
    val forceUpdateMessage: String = "",
    val suggestUpdate: Boolean = false,
    val suggestUpdateUrl: String = "",
    val suggestUpdateMessage: String = "",
    val adSkipSeconds: Int = 3,
    val canShowColdStartAd: Boolean = true,
    val canShowWarmStartAd: Boolean = true
)
