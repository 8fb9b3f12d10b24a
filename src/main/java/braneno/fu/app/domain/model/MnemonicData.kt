package braneno.fu.app.domain.model

import kotlinx.serialization.Serializable

/**
 * Mnemonic data structure.
 * Contains the mnemonic text.
 */
@Serializable
data class MnemonicData(
    val text: String
)
