/*
 * Declares the authenticator ping call, which returns one result as a Single, and the request name
 * used to tag that call for analytics.
 */
package com.valrevan.service.api.ping

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import io.reactivex.Single

interface PingService : ValrevanService {
    fun getAuthenticatorPing(): Single<AuthenticatorPingDto>

    companion object {
        const val REQUEST_AUTHENTICATOR_PING = "getAuthenticatorPing"
    }
}
