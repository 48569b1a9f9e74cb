/*
 * Implements the VRR service by delegating each call to ChannelServicesV2API. Every method passes
 * the API's Single through toDataOrThrowable and then snitchToAnalytics, tagged with its
 * request-name constant from VariableRateReviewService. The caller gets back a Single of the DTO
 * type declared by the interface. The class also overrides getValrevanThrowable from BaseService,
 * which is built with the analytics tracker.
 */
package com.valrevan.service.api.vrr

import com.valrevan.service.api.vrr.VariableRateReviewService.Companion.REQUEST_GET_VRR_ELIGIBILITY
import com.valrevan.service.api.vrr.VariableRateReviewService.Companion.REQUEST_GET_VRR_OUTCOME
import com.valrevan.service.api.vrr.VariableRateReviewService.Companion.REQUEST_SUBMIT_VRR
import com.valrevan.service.api.BaseService
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.vrr.model.VrrEligibilityResponseDto
import com.valrevan.service.api.vrr.model.VrrOutcomeResponseDto
import com.valrevan.service.api.vrr.model.VrrSubmitRequestDataDto
import com.valrevan.service.api.vrr.model.VrrSubmitRequestDto
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDataDto

import analytics2.AnalyticsTracker

import io.reactivex.Single

/**
 * The analytics tracker goes only to the BaseService constructor and is not kept as a field here.
 */
class VariableRateReviewServiceImpl(
    private val channelServicesV2API: ChannelServicesV2API,
    analytics: AnalyticsTracker
) : BaseService(analytics), VariableRateReviewService {

    override fun getEligibility(facilityResourceId: String): Single<VrrEligibilityResponseDto> =
        channelServicesV2API.getVrrEligibility(facilityResourceId)
            .toDataOrThrowable()
            .snitchToAnalytics(REQUEST_GET_VRR_ELIGIBILITY)

    /**
     * Returns a new MacServiceThrowable that carries over only httpStatusCode, errorType, url and
     * message from the given one; no other property of the old instance is passed.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable =
        MacServiceThrowable(
            httpStatusCode = macServiceThrowableOld.httpStatusCode,
            errorType = macServiceThrowableOld.errorType,
            url = macServiceThrowableOld.url,
            message = macServiceThrowableOld.message
        )

    override fun getOutcome(repriceId: String): Single<VrrOutcomeResponseDto> {
        return channelServicesV2API.getVrrOutcome(repriceId)
            .toDataOrThrowable()
            .snitchToAnalytics(REQUEST_GET_VRR_OUTCOME)
    }

    /**
     * The rsaToken is sent as the deviceInfo argument, and facilityResourceId is nested as
     * data.resourceId inside a VrrSubmitRequestDto body.
     */
    override fun submitVrr(facilityResourceId: String, rsaToken: String): Single<VrrSubmitResponseDataDto> =
        channelServicesV2API.submitVrr(
            deviceInfo = rsaToken,
            request = VrrSubmitRequestDto(
                data = VrrSubmitRequestDataDto(resourceId = facilityResourceId)
            )
        ).toDataOrThrowable()
            .snitchToAnalytics(REQUEST_SUBMIT_VRR)
}
