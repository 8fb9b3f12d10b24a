package app.common

/** Outcome of an auth-repository call: [AuthSuccess] with its data, or [ApiError]. */
sealed class AuthResult<out T>

/**
 * Covariant, so an AuthSuccess<Int> is also an AuthResult<Any>.
 */
data class AuthSuccess<out T>(val data: T) : AuthResult<T>()
