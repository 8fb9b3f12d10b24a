/*
 * Configures a remote notice; missing keys leave it disabled at version 0, with level "info" and
 * dismissible set to true.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RemoteNoticeConfigData(
    val enabled: Boolean = false,
    val version: Int = 0,
    val title: String = "",
    val content: String = "",
    val level: String = "info",
    val dismissible: Boolean = true
)
