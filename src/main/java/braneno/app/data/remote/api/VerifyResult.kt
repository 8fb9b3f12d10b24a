/*
 * Holds a verification outcome, plus an optional member expiry time and profile.
 */
package braneno.app.data.remote.api

import app.remote.dto.UserProfileDto

data class VerifyResult(
    val success: Boolean,
    val message: String,
    val memberExpireTime: Long = 0L,
    val userProfile: UserProfileDto? = null,
) {
    /**
     * Builds a failure result: success is false, expiry 0, and no profile.
     */
    constructor(message: String) : this(false, message, 0L, null)
}
