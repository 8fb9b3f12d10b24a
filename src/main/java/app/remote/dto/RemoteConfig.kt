package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 远程配置数据类
 */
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
    val announcement: AnnouncementDto? = null,
    val membershipInfo: MembershipInfo = MembershipInfo(),
    val studyStrategy: StudyStrategy = StudyStrategy(),
    val featureFlags: FeatureFlags = FeatureFlags(),
    val businessConfig: BusinessConfig = BusinessConfig()
)
