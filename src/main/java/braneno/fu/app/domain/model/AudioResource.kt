/*
 * Serializable description of an audio clip; the speed may be omitted and then defaults to null.
 */
package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioResource(
    val url: String,          // 音频文件URL
    val speaker: String,      // 发音人标识
    val speed: String? = null // 语速
)
