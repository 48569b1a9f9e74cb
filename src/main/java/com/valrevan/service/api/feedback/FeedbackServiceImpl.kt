/*
 * Submits feedback by passing the DTO straight to the channel API's submitMedalliaFeedback call
 * and reporting the resulting Completable to analytics under submitFeedback. The channel API comes
 * in through the BaseChannelService constructor, and errors are rebuilt through the
 * getValrevanThrowable override.
 */
package com.valrevan.service.api.feedback

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
import io.reactivex.Completable

internal class FeedbackServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics),
    FeedbackService {

    /**
     * Copies the status code, error type, URL and message into a new MacServiceThrowable.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
                httpStatusCode = macServiceThrowableOld.httpStatusCode,
                errorType = macServiceThrowableOld.errorType,
                url = macServiceThrowableOld.url,
                message = macServiceThrowableOld.message
        )
    }

    override fun giveFeedback(medalliaFeedbackDto: MedalliaFeedbackDto): Completable {
        return channelServicesAPI.submitMedalliaFeedback(medalliaFeedbackDto)
            .snitchToAnalytics(FeedbackService.REQUEST_SUBMIT_FEEDBACK)
    }
}
