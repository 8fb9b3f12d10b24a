/*
 * Sync status: a data version and last-modified time plus the nested profile summary.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSyncStatusData(
    @SerialName("data_version")
    val dataVersion: Long,
    @SerialName("last_modified_time")
    val lastModifiedTime: Long,
    @SerialName("profile")
    val profile: UserSyncProfileSummary,
)
