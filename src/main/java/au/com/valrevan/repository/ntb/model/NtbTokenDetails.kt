package au.com.valrevan.repository.ntb.model

import java.io.Serializable

/**
 * Token details.
 */
data class NtbTokenDetails(
        var accessToken: String,
        var scope: String,
        var expiresIn: Long = 0,
        var refreshToken: String,
        var refreshTokenExpiresIn: Long = 0,
        var macId: String?,
        val productId: String? = null // not retrieved from API response
) : Serializable
