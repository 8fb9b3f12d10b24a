/*
 * Three sign-in states, the values AuthRepository's authStateFlow carries.
 */
package app.common

enum class AuthStateValue {
    INITIAL,
    SIGNED_IN,
    SIGNED_OUT,
}
