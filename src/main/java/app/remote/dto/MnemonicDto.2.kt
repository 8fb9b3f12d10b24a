package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing "text" key decodes as an empty string, not a failure.
 */
@Serializable
data class MnemonicDto(
    val text: String = ""
)
