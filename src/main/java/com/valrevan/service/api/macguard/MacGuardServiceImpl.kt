/*
 * Forwards both MacGuard calls unchanged to the shared channel API and returns its Single as is,
 * with no caching or error mapping here. The throwable override returns a new instance built from
 * the old one's four fields.
 */
package com.valrevan.service.api.macguard

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.macguard.model.MacGuardDataDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutRequestBody
import io.reactivex.Single

internal class MacGuardServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), MacGuardService {

    override fun getMacGuardData(): Single<MacGuardDataDto> {
        // channelServicesAPI resolves to the inherited member, since the constructor parameter is
        // only handed on to BaseChannelService and not stored here.
        return channelServicesAPI.macGuardData
    }

    override fun optInOutMacGuard(isOptIn: Boolean): Single<MacGuardOptInOutDto> {
        // The Boolean is wrapped in a request body object before the call is made.
        return channelServicesAPI.optInOutMacGuard(MacGuardOptInOutRequestBody(isOptIn))
    }

    /**
     * Rebuilds the throwable from its status code, error type, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }
}
