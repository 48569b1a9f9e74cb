/*
 * Holds a refresh token and an access token, both starting null and readable only through getters.
 */
package app.auth2

class AuthTokens{

    private var refreshToken: String? = null

    private var accessToken: String? = null

    fun getRefreshToken(): String? = refreshToken

    fun getAccessToken(): String? = accessToken

    companion object

}
