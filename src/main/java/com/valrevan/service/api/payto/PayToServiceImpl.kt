/*
 * Implements PayToService by forwarding each call to ChannelServicesV2API, building a small
 * request DTO from bare IDs where the API takes a body. Every method runs the same chain: the API
 * Single goes through toDataOrThrowable, and the result of that is passed to BaseService's
 * snitchToAnalytics with one of the companion request keys. The analytics tracker is only handed
 * to BaseService and is not stored here. getValrevanThrowable overrides a BaseService hook by
 * rebuilding a MacServiceThrowable from an existing one.
 */
package com.valrevan.service.api.payto

import analytics.NavigationController

import com.valrevan.service.api.BaseService
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.payto.model.PayToAmendAccountRequestDto
import com.valrevan.service.api.payto.model.PayToAmendPayIdRequestDto
import com.valrevan.service.api.payto.model.PayToChangeMfaRequiredRequestDto
import com.valrevan.service.api.payto.model.PayToChangeRequestDto
import com.valrevan.service.api.payto.model.PayToChangeResponseDto
import com.valrevan.service.api.payto.model.PaymentMandateDto
import com.valrevan.service.api.payto.model.PaymentMandatesDto

import analytics2.AnalyticsTracker

import io.reactivex.Single

class PayToServiceImpl(
    private val channelServicesV2API: ChannelServicesV2API,
    analytics: AnalyticsTracker
) : BaseService(analytics), PayToService {

    override fun authorisePaymentMandate(mandateId: String, pendingActionId: String, rsaToken: String): Single<PayToChangeResponseDto> {
        // Only this call also sends the rsaToken and the current NavigationController title;
        // decline builds the same DTO type but sends neither.
        return channelServicesV2API.authorisePaymentMandate(rsaToken, NavigationController.getTitle(), PayToChangeMfaRequiredRequestDto(mandateId, pendingActionId))
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_AUTHORISE_PAYMENT_MANDATE)
    }

    override fun cancelPaymentMandate(mandateId: String): Single<PayToChangeResponseDto> {
        // Cancel, resume and suspend each wrap only the mandate ID in a PayToChangeRequestDto.
        return channelServicesV2API.cancelPaymentMandate(PayToChangeRequestDto(mandateId))
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_CANCEL_PAYMENT_MANDATE)
    }

    override fun declinePaymentMandate(mandateId: String, pendingActionId: String): Single<PayToChangeResponseDto> {
        return channelServicesV2API.declinePaymentMandate(PayToChangeMfaRequiredRequestDto(mandateId, pendingActionId))
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_DECLINE_PAYMENT_MANDATE)
    }

    /**
     * Only the HTTP status code, error type, URL and message are copied into the new instance;
     * nothing else from the old throwable is passed on.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable =
            MacServiceThrowable(
                    macServiceThrowableOld.httpStatusCode,
                    macServiceThrowableOld.errorType,
                    macServiceThrowableOld.url,
                    macServiceThrowableOld.message
            )

    /**
     * A single mandate is fetched by passing its ID straight to the API, with no request DTO.
     */
    override fun getPaymentMandate(mandateId: String): Single<PaymentMandateDto> {
        return channelServicesV2API.getPaymentMandate(mandateId)
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_GET_PAYMENT_MANDATE)
    }

    override fun getPaymentMandates(): Single<PaymentMandatesDto> {
        return channelServicesV2API.getPaymentMandates()
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_GET_PAYMENT_MANDATES)
    }

    override fun resumePaymentMandate(mandateId: String): Single<PayToChangeResponseDto> {
        return channelServicesV2API.resumePaymentMandate(PayToChangeRequestDto(mandateId))
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_RESUME_PAYMENT_MANDATE)
    }

    override fun suspendPaymentMandate(mandateId: String): Single<PayToChangeResponseDto> {
        return channelServicesV2API.suspendPaymentMandate(PayToChangeRequestDto(mandateId))
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_SUSPEND_PAYMENT_MANDATE)
    }

    /**
     * The caller builds the full amend DTO, which is forwarded unchanged.
     */
    override fun amendAccountPaymentMandate(payToAmendAccountRequestDto: PayToAmendAccountRequestDto): Single<PayToChangeResponseDto> {
        return channelServicesV2API.amendAccountPaymentMandate(payToAmendAccountRequestDto)
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_AMEND_PAYMENT_MANDATE)
    }

    /**
     * Logged under the same amend key as amendAccountPaymentMandate, so the two amends look alike
     * in analytics.
     */
    override fun amendPayIdPaymentMandate(payToAmendPayIdRequestDto: PayToAmendPayIdRequestDto): Single<PayToChangeResponseDto> {
        return channelServicesV2API.amendPayIdPaymentMandate(payToAmendPayIdRequestDto)
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_AMEND_PAYMENT_MANDATE)
    }

    /**
     * A null status is passed through to the API as is, and this overload reports under the
     * account-scoped key rather than the plain list key.
     */
    override fun getPaymentMandates(accountId: String, status: String?): Single<PaymentMandatesDto> {
        return channelServicesV2API.getPaymentMandates(accountId, status)
                .toDataOrThrowable()
                .snitchToAnalytics(PayToService.REQUEST_GET_PAYMENT_MANDATES_FOR_ACCOUNT)
    }
}
