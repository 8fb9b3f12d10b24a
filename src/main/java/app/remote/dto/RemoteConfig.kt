/*
 * Serializable remote configuration in which every field has a default, so an empty JSON object
 * decodes without error. Nested sections fall back to their no-argument constructors, while theme
 * and announcement fall back to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfig(
    val maintenance: Boolean = false,
    val forceUpdate: Boolean = false,
    val suggestUpdate: Boolean = false,
    val minVersionCode: Int = 0,
    val updateUrl: String = "",
    val updateMessage: String = "",
    val apiVersion: String = "v1",
    val homeLayout: HomeLayout = HomeLayout(),
    val theme: HolidayTheme? = null,
    val announcement: Announcement? = null,
    val membershipInfo: MembershipInfo = MembershipInfo(),
    val studyStrategy: StudyStrategy = StudyStrategy(),
    val featureFlags: FeatureFlags = FeatureFlags(),
    val businessConfig: BusinessConfig = BusinessConfig()
)
