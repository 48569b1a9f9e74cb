/*
 * Implements address lookup by passing each argument unchanged to ChannelServicesAPI and tagging
 * the resulting Single through the base class's snitchToAnalytics with the matching request name
 * from SearchAddressService. It also overrides getValrevanThrowable from BaseChannelService, which
 * this class never calls itself.
 */
package com.valrevan.service.api.address

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.address.model.SuggestionsAddressDtoWrapper
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.user.model.profile.AddressDto

import io.reactivex.Single

/**
 * The constructor takes analytics first but hands its arguments to BaseChannelService in the order
 * API, then analytics.
 */
internal class SearchAddressServiceImpl(
        analytics: AnalyticsTracker,
        channelServicesAPI: ChannelServicesAPI) : BaseChannelService(channelServicesAPI,
        analytics), SearchAddressService {

    override fun getSuggestions(search: String): Single<SuggestionsAddressDtoWrapper> {
        return channelServicesAPI.getSuggestions(search).snitchToAnalytics(SearchAddressService.REQUEST_GET_SUGGESTIONS)
    }

    override fun getAddressDetails(id: String): Single<AddressDto> {
        return channelServicesAPI.getAddressDetails(id).snitchToAnalytics(SearchAddressService.REQUEST_GET_ADDRESS_DETAILS)
    }

    /**
     * Creates a new throwable with the same status code, error type, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // Only these four values reach the new throwable; no other state of the old instance is
        // passed to the constructor.
        return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message
        )
    }
}
