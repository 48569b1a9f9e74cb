/*
 * Declares the contract for payment operations as RxJava streams, with string constants for the
 * statuses, payment and schedule types, error codes, query keys and request names these operations
 * use. Calls that yield one value return a Single, postDeletePaymentRequest returns a Completable
 * that reports only success or failure, and deleteAttachment alone returns an Observable. The
 * interface keeps no state, and each companion constant is a compile-time string inlined wherever
 * it is read.
 */
package com.valrevan.service.api.payment

import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payment.model.DailyLimitDto
import com.valrevan.service.api.payment.model.DailyLimitLevel
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.payment.model.RecipientDto
import com.valrevan.service.api.payment.model.TimingPaymentResultDto
import com.valrevan.service.api.transaction.model.AddAttachmentDto
import com.valrevan.service.api.transaction.model.DeleteAttachmentDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

interface PaymentService {

    fun postPaymentRequest(
            resourceId: String?, request: PaymentRequestDto): Single<PaymentResponseWrapperDto>

    /**
     * Has exactly the same signature as postConfirmRealTimePayment, so the two can be told apart
     * only by name; both take the same request DTO and authorised flag.
     */
    fun postConfirmPayment(resourceId: String?, request: PaymentRequestDto, authorised: Boolean): Single<PaymentResponseWrapperDto>

    fun postConfirmRealTimePayment(resourceId: String?, request: PaymentRequestDto, authorised: Boolean): Single<PaymentResponseWrapperDto>

    /**
     * Overloaded with the next declaration: this one takes the request first and requires a
     * non-null resourceId, while the other puts resourceId first, takes a RecipientDto and allows
     * a null requestId.
     */
    fun getPaymentTiming(request: PaymentRequestDto, resourceId: String): Single<TimingPaymentResultDto>

    fun getPaymentTiming(resourceId: String, request: RecipientDto, requestId: String?): Single<TimingPaymentResultDto>

    /**
     * Completable emits no value, so a caller learns only whether the call completed or failed.
     */
    fun postDeletePaymentRequest(request: PaymentRequestDto): Completable

    fun addPaymentAttachment(resourceId: String, file: File, description: String): Single<AddAttachmentDto>

    /**
     * An Observable, unlike the Single returned by addPaymentAttachment, may emit any number of
     * items before it completes.
     */
    fun deleteAttachment(resourceId: String, attachmentId: String): Observable<DeleteAttachmentDto>

    fun editPaymentRequest(resourceId: String?, request: PaymentRequestDto): Single<PaymentRequestDto>

    /**
     * Both trailing parameters default to null, so a caller may pass only the account number;
     * Kotlin does not let an overriding implementation declare its own defaults, so these defaults
     * stay in force.
     */
    fun getDailyLimitOfAccount(accountNumber: String, payee: PayeeDto? = null, dailyLimitLevel: DailyLimitLevel? = null): Single<DailyLimitDto>

    companion object {
        const val AUTHORIZATION_STATUS_AUTHORIZED = "authorized"
        // The string not_set is shared by the authorization, payment status, payment type and
        // schedule type groups, so a raw not_set value alone does not show which group it came
        // from.
        const val AUTHORIZATION_STATUS_NOT_SET = "not_set"
        const val AUTHORIZATION_STATUS_PENDING = "pending"
        const val AUTHORIZATION_STATUS_PENDING_DUAL = "pending_dual"

        const val PAYMENT_STATUS_CANCELLED = "cancelled"
        const val PAYMENT_STATUS_COMPLETE = "complete"
        const val PAYMENT_STATUS_NOT_SET = "not_set"
        const val PAYMENT_STATUS_PENDING_AUTHORIZATION = "pending_authorization"
        const val PAYMENT_STATUS_READY = "ready"
        const val PAYMENT_STATUS_TO_BE_PROCESSED = "to_be_processed"

        const val PAYMENT_TYPE_BPAY = "bpay"
        const val PAYMENT_TYPE_DIRECT_DEBIT = "direct_debit"
        const val PAYMENT_TYPE_FUNDS_TRANSFER = "funds_transfer"
        const val PAYMENT_TYPE_INTERNAL_TRANSFER = "internal_transfer"
        const val PAYMENT_TYPE_NOT_SET = "not_set"
        const val PAYMENT_TYPE_NPP = "npp"

        const val SCHEDULE_TYPE_DEFERRED = "deferred"
        const val SCHEDULE_TYPE_IMMEDIATE = "immediate"
        const val SCHEDULE_TYPE_NOT_SET = "not_set"
        const val SCHEDULE_TYPE_RECURRING = "recurring"

        // Error codes are camelCase, unlike the snake_case statuses and types above.
        const val PAYMENT_ERROR_INVALID_PAYMENT_DATE = "invalidPaymentDate"
        const val PAYMENT_ERROR_ACCOUNT_LIMIT_BREACHED = "accountLimitBreached"
        const val PAYMENT_ERROR_AMOUNT_NOT_ENTERED = "amountNotEntered"
        const val PAYMENT_ERROR_AMOUNT_OUTSIDE_MIN_AND_MAX = "amountOutsideMinAndMax"
        // This value and the one on the next line do not echo their constant names, so searching
        // by the code string will not find these names.
        const val PAYMENT_ERROR_CAN_NOT_PAY_FROM_THIS_ACCOUNT = "unacceptablePaymentMethod"
        const val PAYMENT_ERROR_CAN_NOT_PAY_ON_NON_WORKING_DAYS = "notePublicHolidayPaymentNextBusinessDay"
        const val PAYMENT_ERROR_DAILY_LIMIT_EXCEEDED = "dailyLimitExceeded"
        const val PAYMENT_ERROR_PAY_ANYONE_DAILY_LIMIT_EXCEEDED = "payAnyoneDailyLimitExceeded"
        const val PAYMENT_ERROR_BPAY_DAILY_LIMIT_EXCEEDED = "bPayDailyLimitExceeded"
        const val PAYMENT_ERROR_INSUFFICIENT_FUNDS = "paymentInsufficientFunds"
        const val PAYMENT_ERROR_INVALID_DATE_AFTER_TODAY = "invalidDateAfterToday"
        const val PAYMENT_ERROR_INVALID_DATE_NOT_WITHIN_NEXT_12_MONTHS = "invalidDateNotWithinNext12Months"
        const val PAYMENT_ERROR_NPP_LIMIT_BREACHED = "nppLimitBreached"
        const val PAYMENT_ERROR_INVALID_MAKE_PAYMENT_EFT = "cashInvalidEFT"
        const val PAYMENT_ERROR_INVALID_MAKE_PAYMENT_CRN = "invalidMakePaymentCRN"
        const val PAYMENT_ERROR_PAYMENT_DECLINED = "paymentDeclined"

        const val SCHEDULE_PAYMENT_ERROR_UPDATE_CMA_CUT_OFF_TIME_PASSED = "amendmentCutOffTimePassed"
        const val SCHEDULE_PAYMENT_ERROR_DELETE_CMA_CUT_OFF_TIME_PASSED = "deletionCutOffTimePassed"

        const val QUERY_PARAM_BILLER_CODE = "biller_code"
        const val QUERY_PARAM_BSB = "to_bsb"
        // The only key here that uses a hyphen rather than an underscore.
        const val QUERY_PARAM_DUAL_AUTH = "dual-auth"
        const val QUERY_PARAM_RESOURCE_ID = "resource_id"
        const val QUERY_PARAM_TO_ACCOUNT_NUMBER = "to_account_number"

        // Some values equal a method name in this interface, while REQUEST_CONFIRM_PAYMENT_V5,
        // REQUEST_GET_DAILY_LIMIT and REQUEST_DELETE_PAYMENT_ATTACHMENT match no declared method
        // name.
        const val REQUEST_POST_PAYMENT = "postPaymentRequest"
        const val REQUEST_CONFIRM_PAYMENT_V5 = "postConfirmPaymentV5"
        const val REQUEST_GET_PAYMENT_TIMING = "getPaymentTiming"
        const val REQUEST_DELETE_PAYMENT_REQUEST = "postDeletePaymentRequest"
        const val REQUEST_GET_DAILY_LIMIT = "getDailyLimit"
        const val REQUEST_ADD_PAYMENT_ATTACHMENT = "addPaymentAttachment"
        const val REQUEST_DELETE_PAYMENT_ATTACHMENT = "deletePaymentAttachment"

        const val PAYMENT_RECURRING_FREQUENCY_WEEKLY = "weekly"
        const val PAYMENT_RECURRING_FREQUENCY_FORTNIGHTLY = "fortnightly"
        const val PAYMENT_RECURRING_FREQUENCY_MONTHLY = "monthly"
        const val PAYMENT_RECURRING_FREQUENCY_QUARTERLY = "quarterly"
    }
}
