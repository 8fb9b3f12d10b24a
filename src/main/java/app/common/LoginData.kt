/*
 * Bundles a user id, an access token, a refresh token and an isNewUser flag, compared by value
 * across all four fields.
 */
package app.common

class LoginData(val userId: String, val accessToken: String, val refreshToken: String, val isNewUser: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false
        if (userId != other.userId) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (isNewUser != other.isNewUser) return false
        return true
    }
    override fun hashCode(): Int {
        var r = userId.hashCode()
        r = 31 * r + accessToken.hashCode()
        r = 31 * r + refreshToken.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag still changes the
        // hash when every string matches.
        r = 31 * r + isNewUser.hashCode()
        return r
    }
    override fun toString(): String = "LoginData(userId=$userId, accessToken=$accessToken, refreshToken=$refreshToken, isNewUser=$isNewUser)"
}
