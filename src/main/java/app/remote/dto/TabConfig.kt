package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Tab 配置
 */
@Serializable
data class TabConfig(
    val tabId: String,
    val tabName: String,
    val icon: String,
    val visible: Boolean = true
)
