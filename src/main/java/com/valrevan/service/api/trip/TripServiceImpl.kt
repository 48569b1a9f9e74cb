/*
 * Creates trips on the shared channel service base. It sends the trip through the channel API,
 * then passes that call and the request name to the inherited snitchToAnalytics and returns the
 * Completable it gives back.
 */
package com.valrevan.service.api.trip

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.trip.model.TripDto

import analytics2.AnalyticsTracker

import io.reactivex.Completable

class TripServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), TripService {

    override fun createTrip(dto: TripDto): Completable {
        val tripSingle = channelServicesAPI.createTrip(dto)
        return snitchToAnalytics(tripSingle, TripService.REQUEST_CREATE_TRIP)
    }

    /**
     * Builds a new error carrying the old one's status code, error type, URL and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable) = MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message)
}
