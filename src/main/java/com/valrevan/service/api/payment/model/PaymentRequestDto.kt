package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import java.math.BigDecimal

/**
 * Describes the properties that comprise a PaymentRequest.
 */
class PaymentRequestDto(
    @SerializedName("bpayReceiptNumber")
    var bpayReceiptNumber: String? = null,

    @SerializedName("billerCode")
    var billerCode: String? = null,

    @SerializedName("referenceNumber")
    var referenceNumber: String? = null,

    @SerializedName("billerShortName")
    var billerShortName: String? = null,

    @SerializedName("accountType")
    var accountType: String? = null,

    @SerializedName("fromAccountName")
    var fromAccountName: String? = null,

    @SerializedName("fromAccountNumber")
    var fromAccountNumber: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("channelId")
    var channelId: String? = null,

    @SerializedName("receiptNumber")
    var receiptNumber: String? = null,

    @SerializedName("paymentType")
    var paymentType: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("scheduleType")
    var scheduleType: String? = null,

    @SerializedName("fromAccountId")
    var fromAccountId: String? = null,

    @SerializedName("toAccountId")
    var toAccountId: String? = null,

    @SerializedName("eftCode")
    var eftCode: String? = null,

    @SerializedName("amount")
    var amount: BigDecimal? = null,

    @SerializedName("_checksum")
    var _checksum: String? = null,

    @SerializedName("authorization")
    var authorization: AuthorizationDto? = null,

    @SerializedName("schedule")
    var schedule: PaymentScheduleDto? = null,

    @SerializedName("toAccountNumber")
    var toAccountNumber: String? = null,

    @SerializedName("toAccountName")
    var toAccountName: String? = null,

    @SerializedName("bsbCode")
    var bsbCode: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("rsaTransactionId")
    var rsaTransactionId: String? = null,

    @SerializedName("remitter")
    var remitter: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("alreadyAuthedByUser")
    var alreadyAuthedByUser: Boolean = false,

    @SerializedName("notes")
    var paymentAdditionalInfo: PaymentAdditionalInfoDto? = null,

    @SerializedName("payId")
    var payId: String? = null,

    @SerializedName("payIdName")
    var payIdName: String? = null,

    @SerializedName("payIdType")
    var payIdType: String? = null,

    @SerializedName("endToEndIdentification")
    var endToEndId: String? = null,

    @SerializedName("serviceLevel")
    var serviceLevel: String? = null,

    @SerializedName("creationDateTime")
    var creationDateTime: String? = null
) : MfaChallengeRequiredDto()
