/*
 * Holds the fields of a quick-view token, with a required access token.
 */
package au.com.valrevan.repository.user.model

/**
 * Unlike AuthAccessToken, it has no business channels and is not Serializable.
 */
data class AuthQuickViewToken(val tokenType: String?,
                              val accessToken: String,
                              val scope: String?,
                              val expiresIn: String?,
                              val refreshToken: String?,
                              val refreshTokenExpiresIn: String?,
                              val mac: String?)
