/*
 * Sends recipient emails by packing the three arguments into an EmailServiceDto and passing it to
 * the shared channel API, returning that call's Completable unchanged. Incoming
 * MacServiceThrowable errors are rebuilt as fresh instances with the same status code, error type,
 * url and message.
 */
package com.valrevan.service.api.emailreceipt

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import io.reactivex.Completable

internal class EmailServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), EmailService {
    /**
     * The copy keeps only the four constructor values, so kind, body, elapsedTime, urlLabel and
     * any cause are dropped.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }

    override fun senEmailToRecipients(resourceId: String, accountId: String, emailList: List<String>): Completable {
        return channelServicesAPI.sendEmailsToRecipients(EmailServiceDto(resourceId,accountId,emailList))
    }
}
