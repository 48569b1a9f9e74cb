/*
 * Converts a refreshed token into NtbTokenDetails.
 */
package au.com.valrevan.repository.user.model

import au.com.valrevan.repository.ntb.model.NtbTokenDetails

/**
 * A null scope or refresh token becomes "", and a null expiry becomes 0L; a non-numeric expiry
 * string makes toLong throw NumberFormatException.
 */
fun AuthRefreshToken.toNtbTokenDetails(): NtbTokenDetails = NtbTokenDetails(
    accessToken = this.accessToken,
    scope = this.scope ?: "",
    expiresIn = this.expiresIn?.toLong() ?: 0L,
    refreshToken = this.refreshToken ?: "",
    refreshTokenExpiresIn = this.refreshTokenExpiresIn?.toLong() ?: 0L,
    macId = this.mac
)
