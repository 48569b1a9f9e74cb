/*
 * Declares the PayTo payment-mandate operations, each returning an RxJava Single that emits one
 * response DTO or an error. Operations that change a mandate (authorise, cancel, decline, resume,
 * suspend and both amends) all emit a PayToChangeResponseDto, while reads emit one mandate or a
 * mandate list. The companion holds the request-name keys that the implementation attaches to each
 * call, plus an error code string.
 */
package com.valrevan.service.api.payto

import com.valrevan.service.api.payto.model.PayToAmendAccountRequestDto
import com.valrevan.service.api.payto.model.PayToAmendPayIdRequestDto
import com.valrevan.service.api.payto.model.PayToChangeResponseDto
import com.valrevan.service.api.payto.model.PaymentMandateDto
import com.valrevan.service.api.payto.model.PaymentMandatesDto

import io.reactivex.Single

interface PayToService {

    /**
     * Authorising needs an rsaToken as well as the pending action ID; declining the same pending
     * action does not.
     */
    fun authorisePaymentMandate(mandateId: String, pendingActionId: String, rsaToken: String): Single<PayToChangeResponseDto>
    fun cancelPaymentMandate(mandateId: String): Single<PayToChangeResponseDto>
    fun declinePaymentMandate(mandateId: String, pendingActionId: String): Single<PayToChangeResponseDto>
    fun getPaymentMandate(mandateId: String): Single<PaymentMandateDto>
    fun getPaymentMandates(): Single<PaymentMandatesDto>
    fun resumePaymentMandate(mandateId: String): Single<PayToChangeResponseDto>
    fun suspendPaymentMandate(mandateId: String): Single<PayToChangeResponseDto>
    fun amendAccountPaymentMandate(payToAmendAccountRequestDto: PayToAmendAccountRequestDto): Single<PayToChangeResponseDto>
    fun amendPayIdPaymentMandate(payToAmendPayIdRequestDto: PayToAmendPayIdRequestDto): Single<PayToChangeResponseDto>
    /**
     * An account-scoped overload of the list call; status defaults to null here, and Kotlin
     * overrides cannot change that default.
     */
    fun getPaymentMandates(accountId: String, status: String? = null): Single<PaymentMandatesDto>

    companion object {
        const val ERROR_ACCOUNT_BLOCKED_ERROR = "ACCOUNT_BLOCKED_ERROR"
        // Used by both amend operations, so the account amend and the PayID amend share this one
        // key.
        const val REQUEST_AMEND_PAYMENT_MANDATE = "amendPaymentMandate"
        const val REQUEST_AUTHORISE_PAYMENT_MANDATE = "authorisePaymentMandate"
        const val REQUEST_CANCEL_PAYMENT_MANDATE = "cancelPaymentMandate"
        const val REQUEST_DECLINE_PAYMENT_MANDATE = "declinePaymentMandate"
        const val REQUEST_GET_PAYMENT_MANDATE = "getPaymentMandate"
        const val REQUEST_GET_PAYMENT_MANDATES = "getPaymentMandates"
        // Kept apart from REQUEST_GET_PAYMENT_MANDATES so the account-scoped list is reported
        // under its own name.
        const val REQUEST_GET_PAYMENT_MANDATES_FOR_ACCOUNT = "getPaymentMandatesForAccount"
        const val REQUEST_RESUME_PAYMENT_MANDATE = "resumePaymentMandate"
        const val REQUEST_SUSPEND_PAYMENT_MANDATE = "suspendPaymentMandate"
    }
}
