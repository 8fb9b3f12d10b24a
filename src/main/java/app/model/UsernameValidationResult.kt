/*
 * Pairs a normalized username with an optional error message.
 */
package app.model

data class UsernameValidationResult(
    val normalized: String,
    val errorMessage: String?
) {
    /**
     * Computed on each read: valid only when errorMessage is null.
     */
    val isValid: Boolean
        get() = errorMessage == null
}
