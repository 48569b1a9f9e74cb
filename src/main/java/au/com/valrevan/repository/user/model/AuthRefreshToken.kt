/*
 * Holds the fields of a refreshed token, which the extension in AuthRefreshTokenKt converts.
 */
package au.com.valrevan.repository.user.model

/**
 * Only accessToken is non-null; the other fields may be absent.
 */
data class AuthRefreshToken(val tokenType: String?,
                            val accessToken: String,
                            val scope: String?,
                            val expiresIn: String?,
                            val refreshToken: String?,
                            val refreshTokenExpiresIn: String?,
                            val mac: String?)
