package app.remote.dto

import kotlinx.serialization.Serializable

// ---- 系统公告 ----

/** 系统公告 */
@Serializable
data class Announcement(
    val content: String,
    val level: String,
    val action: String?,
    val dismissible: Boolean = true,
)
