/*
 * Declares the two-factor authentication calls: fetching the registration question pool,
 * registering a mobile number and a user's answers, verifying and resending mobile tokens,
 * verifying a registered device and resending a secure code. Most calls take a nullable auth token
 * and return RxJava Single or Completable. The companion holds the request names that
 * TwoFaServiceImpl passes to analytics, along with token types and error identifiers.
 */
package com.valrevan.service.api.twofa

import com.valrevan.service.api.twofa.model.SecureCodeDto
import com.valrevan.service.api.twofa.model.TwoFaQuestionDto
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDto
import com.valrevan.service.api.twofa.model.TwoFaVerificationTokenDto

import io.reactivex.Completable
import io.reactivex.Single

interface TwoFaService {
    /**
     * TwoFaServiceImpl names this parameter brand and passes it as the last argument of the
     * question request.
     */
    fun getTwoFaRegistrationQuestionPool(authToken: String?, countryCode: String): Single<TwoFaQuestionPoolDto>

    fun postResendTwoFaToken(authToken: String?, tokenDto: TwoFaTokenDto): Single<TwoFaTokenDto>

    fun postTwoFactorMobileRegistration(authToken: String?, mobile: String): Single<TwoFaTokenDto>

    fun postTwoFactorUserRegistration(authToken: String?, mobile: String, useranswers : List<TwoFaQuestionDto>, applicationId: String): Completable

    fun postTwoFactorMobileVerification(authToken: String?, tokenDto: TwoFaTokenDto): Single<TwoFaTokenDto>

    /**
     * Resolves to the state reported for the device, or "UNKNOWN" when the response has none.
     */
    fun postTwoFactorMobileVerificationForRegisteredDevice(authToken: String?, tokenDto: TwoFaVerificationTokenDto): Single<String>
    fun resendSecureCode(id: String): Single<SecureCodeDto>

    companion object {
        const val REQUEST_GET_TWO_FA_REGISTRATION_QUESTIONS = "getTwoFaRegistrationQuestions"
        const val REQUEST_POST_TWO_FA_MOBILE_REGISTRATION = "postTwoFactorMobileVerification"
        const val REQUEST_POST_TWO_FA_RESEND_MOBILE_TOKEN = "postResendTwoFaToken"
        const val REQUEST_POST_USER_TWO_FA_REGISTRATION = "postTwoFactorUserRegistration"
        const val REQUEST_POST_TWO_FA_MOBILE_VERIFICATION = "postTwoFactorMobileVerification"
        const val REQUEST_POST_TWO_FA_MOBILE_VERIFICATION_FOR_REGISTERED_DEVICE = "postTwoFaMobileVerificationForRegisteredDevice"

        const val REQUEST_RESEND_SECURE_CODE = "resendSecureCode"

        // Token type values; mobile registration sets MOBILE_TOKEN_TYPE on the TwoFaTokenDto it
        // builds.
        const val QA_TOKEN_TYPE = "qa"
        const val MOBILE_TOKEN_TYPE = "mobile"

        const val TWO_FACTOR_INCORRECT_VERIFICATION_CODE = "twoFactorIncorrectVerificationCode"
        const val TWO_FACTOR_AUTHORIZATION_ACCOUNT_LOCKED = "accountDisabled"
    }
}
