/*
 * Implements the ping call by delegating to the shared channel API and tagging the resulting
 * Single with the ping request name through the base class. The error hook getValrevanThrowable
 * rebuilds a MacServiceThrowable from the status code, error type, URL and message of the one it
 * is given.
 */
package com.valrevan.service.api.ping

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import io.reactivex.Single

class PingServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) :
    BaseChannelService(channelServicesAPI, analytics), PingService {

    /**
     * The base-class snitchToAnalytics is applied to the API's Single, with the name declared in
     * PingService.
     */
    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> {
        return channelServicesAPI
            .getAuthenticatorPing()
            .snitchToAnalytics(PingService.REQUEST_AUTHENTICATOR_PING)
    }

    /**
     * Returns a newly constructed throwable rather than the argument, so it gets its own stack
     * trace and carries over only these four values.
     */
    public override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }
}
