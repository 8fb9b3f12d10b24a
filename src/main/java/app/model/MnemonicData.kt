package app.model

import kotlinx.serialization.Serializable

/**
 * 助记
 */
@Serializable
data class MnemonicData(
    val text: String
)
