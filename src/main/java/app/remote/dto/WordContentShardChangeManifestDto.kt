package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * With hasMore true, changedWordIds is only part of the changes for this shard.
 */
@Serializable
data class WordContentShardChangeManifestDto(
    val shardId: Int = 0,
    val latestVersion: Int = 0,
    val changedWordIds: List<String> = emptyList(),
    val hasMore: Boolean = false
)
