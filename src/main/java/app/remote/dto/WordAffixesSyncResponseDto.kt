package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── 词缀同步响应 ─────────────────────────────────────────────────────────

@Serializable
data class WordAffixesSyncResponseDto(
    @SerialName("type")           val type: String = "",
    @SerialName("latest_version") val latestVersion: Int = 0,
    @SerialName("items")          val items: List<WordAffixContentDto> = emptyList(),
    @SerialName("has_more")       val hasMore: Boolean = false,
)
