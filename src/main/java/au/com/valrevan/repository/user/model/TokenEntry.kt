/*
 * Mutable record of one token event: both tokens, timing, type and action.
 */
package au.com.valrevan.repository.user.model

class TokenEntry(
    var refreshToken: String?,
    var accessToken: String?,
    var timestamp: Long = 0,
    var localTime: String?,
    var tokenType: String?,
    var action: String?
)
