/*
 * Builds payment requests for the channel services API, sends them, and hands each call's Rx
 * stream to snitchToAnalytics with an operation label. Timing lookups run in two steps. One of two
 * createPaymentTimingRequest overloads turns a payment or a recipient into a
 * TimingPaymentRequestDto, then a private getPaymentTiming call insists on a one-element result.
 * The public overloads turn a builder's MacServiceThrowable into Single.error. The confirm,
 * attachment, delete, edit and daily-limit methods check or assemble their parameters first, and
 * several pass NavigationController.getTitle() along with the request.
 */
package com.valrevan.service.api.payment

import analytics.NavigationController
import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payment.model.DailyLimitDto
import com.valrevan.service.api.payment.model.DailyLimitLevel
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.payment.model.RecipientDto
import com.valrevan.service.api.payment.model.TimingAccountDetailsDto
import com.valrevan.service.api.payment.model.TimingPaymentRequestDto
import com.valrevan.service.api.payment.model.TimingPaymentResultDto
import com.valrevan.service.api.transaction.model.AddAttachmentDto
import com.valrevan.service.api.transaction.model.DeleteAttachmentDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Implements PaymentService on top of BaseChannelService, which provides the channelServicesAPI
 * and snitchToAnalytics used throughout; the constructor only forwards both arguments to it.
 */
class PaymentServiceImpl(channelServicesAPI: ChannelServicesAPI,
                          analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics), PaymentService {


    /**
     * Throws synchronously instead of returning an error stream, so callers must catch
     * MacServiceThrowable. The from side only ever carries the source account id.
     */
    @Throws(MacServiceThrowable::class)
    fun createPaymentTimingRequest(paymentRequestDto: PaymentRequestDto, paymentRequesteDate: String): TimingPaymentRequestDto {
        val paymentTimingRequestDto = TimingPaymentRequestDto()
        paymentTimingRequestDto.from = TimingAccountDetailsDto().apply {
            this.accountId = paymentRequestDto.fromAccountId
        }
        paymentTimingRequestDto.date = paymentRequesteDate
        paymentTimingRequestDto.to = TimingAccountDetailsDto()
        // A destination account id wins over paymentType, so a bpay request that also has
        // toAccountId produces a to block with only accountId set.
        if (paymentRequestDto.toAccountId != null) {
            paymentTimingRequestDto.to.accountId = paymentRequestDto.toAccountId
        } else {
            // Example: toAccountId null and paymentType "funds_transfer" sets to.bsb and
            // to.accountNumber. Any other type, null included, reaches the else branch and throws.
            when (paymentRequestDto.paymentType) {
                "bpay" -> {
                    paymentTimingRequestDto.to.billerCode = paymentRequestDto.billerCode
                    paymentTimingRequestDto.to.reference = paymentRequestDto.referenceNumber
                }

                "funds_transfer" -> {
                    paymentTimingRequestDto.to.bsb = paymentRequestDto.bsbCode
                    paymentTimingRequestDto.to.accountNumber = paymentRequestDto.toAccountNumber
                }
                else -> {
                    throw MacServiceThrowable("paymentRequestDto.paymentType(${paymentRequestDto.paymentType}) not supported yet")
                }
            }
        }
        return paymentTimingRequestDto
    }

    /**
     * Runs three checks before building anything: fromAccountId must be non-empty, at least one of
     * toAccountId and toPayee must be set, and a payee used as the target must have a paymentType.
     * A null paymentRequestDate is accepted and copied as it is.
     */
    @Throws(MacServiceThrowable::class)
    fun createPaymentTimingRequest(fromAccountId: String,
                                    recipientDto: RecipientDto, paymentRequestDate: String?): TimingPaymentRequestDto {
        if (fromAccountId.isEmpty()) {
            throw MacServiceThrowable("fromAccountId can not be null or empty")
        }
        if (recipientDto.toAccountId == null && recipientDto.toPayee == null) {
            throw MacServiceThrowable("toAccountId or toPayeemust be different than nunll")
        }
        // Fires only when the payee is the actual target. A non-null but unknown type passes here
        // and fails in the else branch below with a different message.
        if (recipientDto.toAccountId == null && recipientDto.toPayee != null && recipientDto.toPayee?.paymentType == null) {
            throw MacServiceThrowable("recipientDto.toPayee.paymentType can not be null")
        }

        val paymentTimingRequestDto = TimingPaymentRequestDto()
        paymentTimingRequestDto.from = TimingAccountDetailsDto().apply {
            this.accountId = fromAccountId
        }
        paymentTimingRequestDto.date = paymentRequestDate
        paymentTimingRequestDto.to = TimingAccountDetailsDto()
        if (recipientDto.toAccountId != null) {
            paymentTimingRequestDto.to.accountId = recipientDto.toAccountId
        } else {
            // The checks above already guarantee a non-null payee and type here; the safe calls
            // only satisfy nullability on the mutable properties.
            when (recipientDto.toPayee?.paymentType) {
                "bpay" -> {
                    paymentTimingRequestDto.to.billerCode = recipientDto.toPayee?.billerCode
                    paymentTimingRequestDto.to.reference = recipientDto.toPayee?.reference
                }

                "funds_transfer" -> {
                    paymentTimingRequestDto.to.bsb = recipientDto.toPayee?.bsb
                    paymentTimingRequestDto.to.accountNumber = recipientDto.toPayee?.accountNumber
                }
                else -> {
                    throw MacServiceThrowable("recipientDto.toPayee.paymentType not supported yet")
                }
            }
        }
        return paymentTimingRequestDto
    }

    /**
     * Unwraps the response only when data holds exactly one element. Null data, or a size such as
     * 0 or 2, becomes an error inside the Single rather than a thrown exception.
     */
    private fun getPaymentTiming(timingPaymentRequestDto: TimingPaymentRequestDto): Single<TimingPaymentResultDto> {
        return snitchToAnalytics(channelServicesAPI.getPaymentTiming(timingPaymentRequestDto).flatMap { timingPaymentResultWrapperDto ->
            if (timingPaymentResultWrapperDto.data == null) {
                Single.error(MacServiceThrowable("timingPaymentResultWrapperDto.getData() is null"))

            } else if (timingPaymentResultWrapperDto.data!!.size != 1) {
                Single.error(MacServiceThrowable("timingPaymentResultWrapperDto.getData().size() != 1 -> " + timingPaymentResultWrapperDto.data!!.size))

            } else {
                Single.just(timingPaymentResultWrapperDto.data!![0])
            }
        }, "getPaymentTiming")
    }


    /**
     * Catching the builder's MacServiceThrowable keeps the failure inside the returned Single, so
     * subscribers see validation errors the same way as network errors.
     */
    override fun getPaymentTiming(paymentRequestDto: PaymentRequestDto,
                                  paymentRequestDate: String): Single<TimingPaymentResultDto> {
        return try {
            getPaymentTiming(createPaymentTimingRequest(paymentRequestDto, paymentRequestDate))
        } catch (e: MacServiceThrowable) {
            Single.error(e)
        }
    }


    /**
     * Same conversion as the other overload; a null date is allowed through to the request.
     */
    override fun getPaymentTiming(fromAccountId: String,
                                  recipientDto: RecipientDto, paymentRequestDate: String?): Single<TimingPaymentResultDto> {


        return try {
            getPaymentTiming(createPaymentTimingRequest(fromAccountId, recipientDto, paymentRequestDate))
        } catch (e: MacServiceThrowable) {
            Single.error(e)
        }
    }


    /**
     * The source rename changes the caller's own paymentAdditionalInfo object, so the passed DTO
     * keeps "mortgage" after the call.
     */
    override fun postConfirmPayment(accountToken: String?, paymentRequest: PaymentRequestDto, forceDualAuth: Boolean): Single<PaymentResponseWrapperDto> {

        paymentRequest.paymentAdditionalInfo?.let {
            if (it.accountSource != null && it.accountSource == "mortgages") {
                it.accountSource = "mortgage"
            }
        }

        val params = HashMap<String, Any>()
        // Example: forceDualAuth false, status "pending_dual" and alreadyAuthedByUser false gives
        // {dual-auth=true}. The same request with alreadyAuthedByUser true sends an empty params
        // map.
        if (forceDualAuth) {
            params["dual-auth"] = true
        } else {
            if (paymentRequest.authorization?.status == "pending_dual" && !paymentRequest.alreadyAuthedByUser) {
                params["dual-auth"] = true
            }
        }
        return snitchToAnalytics(channelServicesAPI.postConfirmPaymentV5(accountToken,
                NavigationController.getTitle(),
                params, paymentRequest),
                "postConfirmPaymentV5")

    }

    /**
     * Prepares the request exactly as postConfirmPayment does, including the in-place source
     * rename and the dual-auth rule, but posts to the real-time endpoint.
     */
    override fun postConfirmRealTimePayment(accountToken: String?, paymentRequest: PaymentRequestDto, forceDualAuth: Boolean): Single<PaymentResponseWrapperDto> {

        paymentRequest.paymentAdditionalInfo?.let {
            if (it.accountSource != null && it.accountSource == "mortgages") {
                it.accountSource = "mortgage"
            }
        }

        val params = HashMap<String, Any>()
        if (forceDualAuth) {
            params["dual-auth"] = true
        } else {
            if (paymentRequest.authorization?.status == "pending_dual" && !paymentRequest.alreadyAuthedByUser) {
                params["dual-auth"] = true
            }
        }
        return snitchToAnalytics(channelServicesAPI.postConfirmRealTimePaymentV5(accountToken,
                NavigationController.getTitle(),
                params, paymentRequest),
                "postConfirmPaymentV5")

    }

    /**
     * Blank arguments fail before any request with IllegalArgumentException rather than
     * MacServiceThrowable, and those error streams do not go through snitchToAnalytics.
     */
    override fun deleteAttachment(accountToken: String, attachmentId: String): Observable<DeleteAttachmentDto> {

        return if (accountToken.isEmpty()) {
            Observable.error(IllegalArgumentException("accountToken can not be null or empty"))
        } else if (attachmentId.isEmpty()) {
            Observable.error(IllegalArgumentException("attachmentId can not be null or empty"))
        } else {

            // The response is reduced to its inner DeleteAttachmentDto before the status check.
            snitchToAnalytics(channelServicesAPI.deletePaymentAttachment(attachmentId, accountToken)

                    .map { deleteAttachmentResponseDto ->
                        deleteAttachmentResponseDto.mDeleteAttachmentDto
                    }
                    .flatMap { deleteAttachmentDto ->
                        if (deleteAttachmentDto.status == "success") {
                            Observable.just(deleteAttachmentDto)
                        } else {
                            Observable.error<DeleteAttachmentDto>(MacServiceThrowable("Status is not success"))
                        }
                    }, "deletePaymentAttachment")
        }
    }

    override fun addPaymentAttachment(accountToken: String, file: File, mimeType: String): Single<AddAttachmentDto> {
        val filesMap = HashMap<String, RequestBody>()
        // toMediaTypeOrNull yields null for a mimeType it cannot parse, and that null is passed on
        // to the request body.
        val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // The part name also carries the file name into the multipart Content-Disposition header
        val key = "document\"; filename=\"" + file.name
        // For a file named scan.pdf the key is document"; filename="scan.pdf, with no closing
        // quote of its own.
        filesMap[key] = requestFile

        return snitchToAnalytics(
                channelServicesAPI.postPaymentAttachment(accountToken, filesMap)
                        .map { addAttachmentResponseDto -> addAttachmentResponseDto.addAttachmentDto },
                "addPaymentAttachment")
    }

    /**
     * A null id completes with an error at once and no request is made.
     */
    override fun postDeletePaymentRequest(paymentRequest: PaymentRequestDto): Completable {
        if (paymentRequest.id == null) {
            return Completable.error(MacServiceThrowable("payment request id must not be null"))
        }

        return snitchToAnalytics(channelServicesAPI.postDeletePaymentRequest(paymentRequest.id, paymentRequest),
                "postDeletePaymentRequest")
    }

    override fun postPaymentRequest(accountToken: String?, paymentRequest: PaymentRequestDto): Single<PaymentResponseWrapperDto> {


        val result: Single<PaymentResponseWrapperDto>
        // Only "npp" uses the V5 endpoint; every other paymentType, null included, goes to the
        // older endpoint.
        if (paymentRequest.paymentType == "npp") {
            result = channelServicesAPI.postPaymentRequestV5(accountToken,
                    NavigationController.getTitle(), paymentRequest)
        } else {
            result = channelServicesAPI.postPaymentRequest(accountToken,
                    NavigationController.getTitle(), paymentRequest)
        }

        return snitchToAnalytics(result,
                "postPaymentRequest")
    }

    override fun editPaymentRequest(accountToken: String?, paymentRequest: PaymentRequestDto): Single<PaymentRequestDto> {


        // The response goes through toDataOrThrowable so that the Single emits a PaymentRequestDto
        // rather than its wrapper.
        return snitchToAnalytics((
                channelServicesAPI.editPaymentRequest(accountToken,
                        NavigationController.getTitle(),
                        paymentRequest.id, paymentRequest)).toDataOrThrowable(),
                "postPaymentRequest")
    }

    override fun getDailyLimitOfAccount(resourceId: String,
                                        toPayee: PayeeDto?,
                                        dailyLimitLevel: DailyLimitLevel?): Single<DailyLimitDto> {


        // resource_id is always sent; the payee fields are added only when present.
        val params = HashMap<String, Any>()
        params["resource_id"] = resourceId
        // Account number and BSB are sent at every level, but biller_code only at MAC_LEVEL.
        // Example: a payee with bsb and billerCode at a null level sends {resource_id, to_bsb}.
        if (toPayee != null) {
            toPayee.accountNumber?.let {
                params["to_account_number"] = it
            }
            toPayee.bsb?.let {
                params["to_bsb"] = it
            }
            if (dailyLimitLevel == DailyLimitLevel.MAC_LEVEL) {
                toPayee.billerCode?.let {
                    params["biller_code"] = it
                }
            }
        }
        return snitchToAnalytics((channelServicesAPI.getDailyLimitOfAccount(params)).toDataOrThrowable(),
                "getDailyLimit")
    }

    /**
     * Builds a new instance from only the status code, error type, url and message of the old one;
     * nothing else from it is passed to the constructor.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url, macServiceThrowableOld.message)
    }

}
