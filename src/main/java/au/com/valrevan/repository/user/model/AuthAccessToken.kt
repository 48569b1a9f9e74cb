/*
 * Models an access token response with its business channels, and can be written with Java
 * serialization.
 */
package au.com.valrevan.repository.user.model

import au.com.valrevan.repository.support.model.UserBusinessChannel
import java.io.Serializable

data class AuthAccessToken(val tokenType: String?,
                           val accessToken: String?,
                           val scope: String?,
                           val expiresIn: String?,
                           val refreshToken: String?,
                           val refreshTokenExpiresIn: String?,
                           val mac: String?,
                           val businessChannel: List<UserBusinessChannel>) : Serializable {

    /**
     * A null scope gives false; otherwise the match ignores case, so a scope of "read ntb_access"
     * returns true.
     */
    fun isNtbScope() = scope?.trim()?.contains("NTB_ACCESS", true) ?: false

    /**
     * Builds a new list holding only the PB and BB entries, in their original order and keeping
     * duplicates; an empty or unmatched channel list gives an empty list.
     */
    fun getMBankingSupportedBusinessChannels(): List<UserBusinessChannel> {
        val filtered = arrayListOf<UserBusinessChannel>()
        businessChannel.forEach { c ->
            if (listOf(UserBusinessChannel.PB, UserBusinessChannel.BB).contains(c)) {
                filtered.add(c)
            }
        }
        return filtered
    }
}
