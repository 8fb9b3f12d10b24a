package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * 用户同步状态数据
 */
@Serializable
data class UserSyncStatusData(
    val dataVersion: Long,
    val lastModifiedTime: Long,
    val profile: UserSyncProfileSummary
)
