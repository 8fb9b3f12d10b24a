/*
 * Reports, for one shard, its latest version, the changed word ids and a has_more flag.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode as 0, an empty list or false.
 */
@Serializable
data class WordContentShardChangeManifestDto(
    @SerialName("shard_id") val shardId: Int = 0,
    @SerialName("latest_version") val latestVersion: Int = 0,
    @SerialName("changed_word_ids") val changedWordIds: List<Long> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
