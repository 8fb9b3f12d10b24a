/*
 * Immutable value holding a root's meaning, explanation and variants text.
 */
package braneno.app.ui.feature_vocabulary.list

data class RootMeta(
    val meaning: String,
    val explanation: String,
    val variants: String
)
