/*
 * Flat, mutable Gson model of one transaction record. Every field is nullable and starts as null,
 * so keys the server omits stay null after parsing. Money fields parse as BigDecimal, while dates,
 * timestamps and originalAmount stay raw strings that callers must parse. Nested objects (payment,
 * schedule, meta, attachments) deserialize into their own DTOs. A single instance arrives inside
 * TransactionDtoWrapper under "data".
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

import java.math.BigDecimal

class TransactionDto : Dto() {
    @SerializedName("id")
    var id: String? = null

    /**
     * The JSON keys for this field and the next four start with an underscore but the Kotlin names
     * drop it, so search by the annotation when matching wire names.
     */
    @SerializedName("_sourceId")
    var sourceId: String? = null

    @SerializedName("_type")
    var type: String? = null

    @SerializedName("_source")
    var source: String? = null

    @SerializedName("_created")
    var created: String? = null

    @SerializedName("_checksum")
    var checksum: String? = null

    @SerializedName("accountType")
    var accountType: String? = null

    @SerializedName("typeName")
    var typeName: String? = null

    @SerializedName("payment")
    var payment: PaymentDto? = null

    /**
     * BigDecimal keeps the exact decimal digits of the JSON number, so a value such as 0.10 does
     * not pick up binary rounding as a Double would.
     */
    @SerializedName("amount")
    var amount: BigDecimal? = null

    @SerializedName("paymentDate")
    var paymentDate: String? = null

    @SerializedName("cost")
    var cost: BigDecimal? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("fromAccountId")
    var fromAccountId: String? = null

    @SerializedName("toAccountId")
    var toAccountId: String? = null

    @SerializedName("schedule")
    var schedule: ScheduleDto? = null

    @SerializedName("friendlyName")
    var friendlyName: String? = null

    @SerializedName("balance")
    var balance: BigDecimal? = null

    @SerializedName("transactionDate")
    var transactionDate: String? = null

    @SerializedName("effectiveDate")
    var effectiveDate: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * The property name differs from its key: Gson fills it from "attachments", and it stays null
     * rather than empty when the key is missing.
     */
    @SerializedName("attachments")
    var mAttachmentDtoList: List<AttachmentDto>? = null

    @SerializedName("payeeName")
    var payeeName: String? = null

    @SerializedName("meta")
    var meta: TransactionMetaDto? = null

    @SerializedName("receiptPaymentType")
    var receiptPaymentType: String? = null

    @SerializedName("securityName")
    var securityName: String? = null

    @SerializedName("securityCode")
    var securityCode: String? = null

    @SerializedName("units")
    var units: BigDecimal? = null

    @SerializedName("unitPrice")
    var unitPrice: BigDecimal? = null

    @SerializedName("proceeds")
    var proceeds: BigDecimal? = null

    /**
     * Reads the "bsbCode" key, which is separate from toAccountBsb and from the "bsb" key below,
     * so the three values can differ.
     */
    @SerializedName("bsbCode")
    var toBsbCode: String? = null

    @SerializedName("toAccountNumber")
    var toAccountNumber: String? = null

    @SerializedName("toAccountBsb")
    var toAccountBsb: String? = null

    @SerializedName("fromAccountNumber")
    var fromAccountNumber: String? = null

    @SerializedName("fromAccountName")
    var fromAccountName: String? = null

    @SerializedName("fromAccountBsb")
    var fromAccountBsb: String? = null

    @SerializedName("toAccountName")
    var toAccountName: String? = null

    @SerializedName("merchantLine")
    var merchantLine: String? = null

    @SerializedName("merchantGroup")
    var merchantGroup: String? = null

    @SerializedName("transferType")
    var transferType: String? = null

    @SerializedName("mediumName")
    var mediumName: String? = null

    @SerializedName("receiptNumber")
    var receiptNumber: String? = null

    @SerializedName("payeeMessage")
    var payeeMessage: String? = null

    @SerializedName("superId")
    var superId: String? = null

    @SerializedName("paymentType")
    var paymentType: String? = null

    @SerializedName("bsb")
    var bsb: String? = null

    @SerializedName("classifier")
    var classifier: String? = null

    @SerializedName("billerCode")
    var billerCode: String? = null

    @SerializedName("crn")
    var crn: String? = null

    @SerializedName("referenceNumber")
    var referenceNumber: String? = null

    @SerializedName("accountNumber")
    var accountNumber: String? = null

    @SerializedName("payId")
    var payId: String? = null

    @SerializedName("payIdName")
    var payIdName: String? = null

    @SerializedName("payIdType")
    var payIdType: String? = null

    /**
     * Filled from the "payIdDescription" key even though the property is named payIdReference.
     */
    @SerializedName("payIdDescription")
    var payIdReference: String? = null

    /**
     * Kept as a raw string like the other date fields, so Gson enforces no format here.
     */
    @SerializedName("txnTimestamp")
    var txnTimestamp: String? = null

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("crDrCode")
    var crDrCode: String? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("scheduleType")
    var scheduleType: String? = null

    /**
     * Unlike amount, this is a String, so no numeric parsing or rounding happens on read and
     * callers must convert it themselves.
     */
    @SerializedName("originalAmount")
    var originalAmount: String? = null

    @SerializedName("originalCurrencyCode")
    var originalCurrencyCode: String? = null

    @SerializedName("billerShortName")
    var billerShortName: String? = null
}
