/*
 * Serializable mnemonic text; a missing "text" key decodes as empty.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MnemonicDto(
    val text: String = "",
)
