package app.remote.dto

import kotlinx.serialization.Serializable

// 快捷入口单元格
@Serializable
data class Shortcut(
    val id: String,
    val title: String,
    val icon: String,
    val link: String
)
