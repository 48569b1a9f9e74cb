/*
 * Activates a payment token by copying the three strings into a new AndroidPayTokenDto and sending
 * it through ChannelServicesAPI. The resulting Completable is tagged by snitchToAnalytics under
 * the literal name activateAndroidPayToken. getValrevanThrowable copies an error's status code,
 * type, url and message into a new MacServiceThrowable for the base class.
 */
package com.valrevan.service.api.androidpay

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto
import com.valrevan.service.api.exception.MacServiceThrowable

import io.reactivex.Completable

/**
 * Implementation of [AndroidPayService]
 */
internal class AndroidPayServiceImpl(
        channelServicesAPI: ChannelServicesAPI,
        analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), AndroidPayService {

    override fun activateAndroidPayToken(
            schemeType: String, cardType: String, data: String): Completable {
        val androidPayTokenDto = AndroidPayTokenDto()
        androidPayTokenDto.scheme = schemeType
        androidPayTokenDto.cardType = cardType
        // The data argument is stored in the DTO's intent field; the DTO has no field named data.
        androidPayTokenDto.intent = data

        // The request name here is a literal string, not a constant from a companion object.
        return channelServicesAPI.activateAndroidPayTokens(androidPayTokenDto)
                .snitchToAnalytics("activateAndroidPayToken")
    }

    /**
     * Creates a new throwable with the same status code, error type, url and message.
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
