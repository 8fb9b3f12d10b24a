package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── 单条词缀内容 ────────────

@Serializable
data class WordAffixContentDto(
    @SerialName("affix_id")        val affixId: String = "",
    @SerialName("affix")           val affix: String = "",
    @SerialName("variants")        val variants: String = "[]",
    @SerialName("type")            val type: String = "",
    @SerialName("category")        val category: String = "",
    @SerialName("meanings")        val meanings: String = "[]",
    @SerialName("origin")          val origin: String? = null,
    @SerialName("memory_tip")      val memoryTip: String? = null,
    @SerialName("content_version") val contentVersion: Int = 1,
    @SerialName("is_deleted")      val isDeleted: Boolean = false,
)
