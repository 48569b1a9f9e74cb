/*
 * Holds the JSON body for a payment request: the sending account, the receiving account or biller,
 * the amount and schedule, and adviser and request identifiers. Gson maps each property to its
 * snake_case key through SerializedName, and the class implements java.io.Serializable so it can
 * also go through Java serialization. Nothing is validated here, so callers fill the fields they
 * need before serializing.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled field by field. With Gson's default settings, null properties are left out of the JSON.
 * Amount is a BigDecimal, which keeps decimal money values exact, while dates and frequency stay
 * free-form strings.
 */
data class MfaAoAipRequestPayload(
    // sending party details
    @SerializedName("from_account_name")
    var fromAccountName: String? = null,

    @SerializedName("from_account_number")
    var fromAccountNumber: String? = null,

    @SerializedName("from_account_product_name")
    var fromAccountProductName: String? = null,

    @SerializedName("from_account_product_code")
    var fromAccountProductCode: String? = null,

    // receiving party details
    @SerializedName("to_account_name")
    var toAccountName: String? = null,

    @SerializedName("to_account_bsb")
    var toAccountBsb: String? = null,

    @SerializedName("to_account_number")
    var toAccountNumber: String? = null,

    @SerializedName("to_biller_name")
    var toBillerName: String? = null,

    @SerializedName("to_biller_code")
    var toBillerCode: String? = null,

    @SerializedName("to_biller_crn")
    var toBillerCrn: String? = null,

    @SerializedName("payee_biller_status")
    var payeeBillerStatus: MfaAoAipPayeeBillerStatus? = null,


    // payment and schedule details
    @SerializedName("amount")
    var amount: BigDecimal? = null,

    @SerializedName("payment_date")
    var paymentDate: String? = null,

    @SerializedName("payment_end_date")
    var paymentEndDate: String? = null,

    @SerializedName("schedule_type")
    var scheduleType: MfaAoAipScheduleType? = null,

    @SerializedName("schedule_frequency")
    var scheduleFrequency: String? = null,

    // adviser details
    @SerializedName("adviser_division_name")
    var adviserDivisionName: String? = null,

    @SerializedName("adviser_phone")
    var adviserPhone: String? = null,

    @SerializedName("activity_type")
    var activityType: String? = null,

    @SerializedName("party_id")
    var partyId: String? = null,

    @SerializedName("initiator_access_code")
    var initiatorAccessCode: String? = null,

    @SerializedName("request_id")
    var requestId: String? = null
    ) : Serializable
