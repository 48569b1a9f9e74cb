/*
 * Implements TwoFaService on BaseChannelService by forwarding each call to ChannelServicesAPI.
 * Each call except resendSecureCode passes the caller's auth token together with the id from
 * NavigationController.getCSId(). Calls that expect a payload unwrap it with toDataOrThrowable,
 * and each request stream is tagged with a request name through snitchToAnalytics. The
 * registration methods check their input first and return an error stream without contacting the
 * API.
 */
package com.valrevan.service.api.twofa

import analytics2.AnalyticsTracker

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.twofa.model.SmsCodeDto
import com.valrevan.service.api.twofa.model.TwoFaQuestionDto
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDto
import com.valrevan.service.api.twofa.model.TwoFaRegistrationRequestDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDto
import com.valrevan.service.api.twofa.model.TwoFaVerificationTokenDto

import io.reactivex.Completable
import io.reactivex.Single

import analytics.NavigationController

internal class TwoFaServiceImpl constructor(
        channelServicesAPI: ChannelServicesAPI,
        analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), TwoFaService {


    /**
     * Builds a new MacServiceThrowable, passing the constructor just the old one's status code,
     * error type, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        val macServiceThrowableNew = MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message
        )
        return macServiceThrowableNew
    }


    /**
     * The parameter name brand differs from the interface's countryCode. Named-argument calls
     * through a TwoFaService reference must use countryCode.
     */
    override fun getTwoFaRegistrationQuestionPool(authToken: String?, brand: String): Single<TwoFaQuestionPoolDto> {
        return channelServicesAPI.getTwoFaRegistrationQuestions(
                authToken,
                NavigationController.getCSId(),
                brand
        )
                .toDataOrThrowable()
                .snitchToAnalytics(TwoFaService.REQUEST_GET_TWO_FA_REGISTRATION_QUESTIONS)
    }

    override fun postResendTwoFaToken(authToken: String?, token: TwoFaTokenDto): Single<TwoFaTokenDto> {
        return channelServicesAPI.postResendTwoFaToken(
                authToken,
                NavigationController.getCSId(),
                token
        )
                .toDataOrThrowable()
                .snitchToAnalytics(TwoFaService.REQUEST_POST_TWO_FA_RESEND_MOBILE_TOKEN)
    }

    override fun postTwoFactorMobileRegistration(authToken: String?, mobile: String): Single<TwoFaTokenDto> {
        // Only a zero-length number is rejected, so a whitespace-only value such as " " still
        // reaches the API. The returned error Single skips both the request and the analytics
        // tagging.
        if (mobile.isEmpty()) {
            return Single.error(MacServiceThrowable("mobile number cannot be empty"))
        }
        // The body carries the mobile token type. It is sent to the same
        // postTwoFactorMobileVerification endpoint, and tagged with the same analytics name, as
        // postTwoFactorMobileVerification below.
        val mobileTokenDto = TwoFaTokenDto()
        mobileTokenDto.type = TwoFaService.MOBILE_TOKEN_TYPE
        mobileTokenDto.mobileNumber = mobile
        return channelServicesAPI.postTwoFactorMobileVerification(
                authToken,
                NavigationController.getCSId(),
                mobileTokenDto
        )
                .toDataOrThrowable()
                .snitchToAnalytics(TwoFaService.REQUEST_POST_TWO_FA_MOBILE_VERIFICATION)
    }

    override fun postTwoFactorMobileVerification(authToken: String?, tokenDto: TwoFaTokenDto): Single<TwoFaTokenDto> {
        return channelServicesAPI.postTwoFactorMobileVerification(
                authToken,
                NavigationController.getCSId(),
                tokenDto
        )
                .toDataOrThrowable()
                .snitchToAnalytics(TwoFaService.REQUEST_POST_TWO_FA_MOBILE_VERIFICATION)
    }

    /**
     * The map step turns a null state into "UNKNOWN", so subscribers always receive a non-null
     * String.
     */
    override fun postTwoFactorMobileVerificationForRegisteredDevice(authToken: String?, tokenDto: TwoFaVerificationTokenDto): Single<String> {
        return channelServicesAPI.postTwoFaMobileVerificationForRegisteredDevice(
                authToken,
                NavigationController.getCSId(),
                tokenDto
        )
                .toDataOrThrowable()
                .map { it.state ?: "UNKNOWN" }
                .snitchToAnalytics(TwoFaService.REQUEST_POST_TWO_FA_MOBILE_VERIFICATION_FOR_REGISTERED_DEVICE)
    }

    override fun postTwoFactorUserRegistration(authToken: String?, mobileNumber: String, questions: List<TwoFaQuestionDto>, installationId: String): Completable {
        // isBlank also rejects whitespace, so "  " fails here, unlike in
        // postTwoFactorMobileRegistration. Both checks return before any API call or analytics
        // tagging.
        if (mobileNumber.isBlank()) {
            return Completable.error(MacServiceThrowable("mobile number cannot be empty"))
        }
        if (questions.isEmpty()) {
            return Completable.error(MacServiceThrowable("questions and answers cannot be empty"))
        }
        val twoFaRegistrationDto = TwoFaRegistrationRequestDto()
        twoFaRegistrationDto.mobileNumber = mobileNumber
        twoFaRegistrationDto.questionAndAnswers = questions

        // installationId is passed through without any check.
        twoFaRegistrationDto.installationId = installationId
        // toDataOrThrowable is not applied here. The caller sees only completion or an error, with
        // no payload.
        return channelServicesAPI.postTwoFactorUserRegistration(
                authToken,
                NavigationController.getCSId(),
                twoFaRegistrationDto
        )
                .snitchToAnalytics(TwoFaService.REQUEST_POST_USER_TWO_FA_REGISTRATION)
    }

    /**
     * Sends neither an auth token nor the NavigationController id; the id goes into a new
     * SmsCodeDto. The return type is inferred from this chain.
     */
    override fun resendSecureCode(id: String) =
            channelServicesAPI.postResendSecureCode(
                    SmsCodeDto().also { it.id = id }
            )
                    .toDataOrThrowable()
                    .snitchToAnalytics(TwoFaService.REQUEST_RESEND_SECURE_CODE)
}
