/*
 * Holds the proposed mandate terms of an amendment, with Gson mapping the snake_case JSON keys
 * onto Kotlin properties. Every field is nullable, so a key missing from the payload is left null
 * instead of failing the parse.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

/**
 * Validity dates stay unparsed strings, so Gson does no date format checking here.
 */
data class PendingActionAmendmentDto(
    @SerializedName("initiation_request_identification") val initiationRequestId: String?,
    @SerializedName("mandate_type") val type: String?,
    @SerializedName("mandate_purpose_code") val purposeCode: String?,
    @SerializedName("transfer_arrangement") val transferArrangement: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("validity_start_date") val validityStartDate: String?,
    @SerializedName("validity_end_date") val validityEndDate: String?,
    @SerializedName("automatic_extension_indicator") val automaticExtensionIndicator: Boolean?,
    @SerializedName("debtor_information") val debtorInfo: PendingActionDebtorInfoDto?,
    @SerializedName("creditor_information") val creditorInfo: CreditorInformationDto?,
    @SerializedName("payment_initiator_information") val paymentInitiatorInfo: PaymentInitiatorInfoDto?,
    @SerializedName("payment_information") val paymentInfo: PendingActionPaymentInfoDto?,
)
