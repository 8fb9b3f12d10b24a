package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * currentBookId has no default; serialization always sends it, and decoding without it fails.
 */
@Serializable
data class UpdateBookRequest(
    val currentBookId: String
)
