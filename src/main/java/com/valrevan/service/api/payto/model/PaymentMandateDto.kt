/*
 * Holds one payment mandate as read from a JSON response by Gson: each constructor property is
 * bound to a snake_case key through @SerializedName, and nested objects come in as their own DTO
 * types. Every property is nullable, so a key missing from the payload leaves that property null
 * instead of failing the parse. The companion object adds plain string constants that callers can
 * compare with the raw string fields, since the class itself turns no value into an enum and
 * checks none.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy take in every constructor property, including the
 * nested DTOs and the pendingActions list, so two instances are equal only when all of these
 * match.
 */
data class PaymentMandateDto(
    @SerializedName("mandate_id") val id: String?,
    @SerializedName("mandate_status") val status: String?,
    @SerializedName("mandate_type") val type: String?,
    @SerializedName("mandate_purpose_code") val purposeCode: String?,
    @SerializedName("account_identification") val accountIdentification: String?,
    @SerializedName("account_identification_issuer") val accountIdentificationIssuer: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("pending_action_expiry") val pendingActionExpiry: String?,
    @SerializedName("validity_start_date") val validityStartDate: String?,
    @SerializedName("validity_end_date") val validityEndDate: String?,
    @SerializedName("transfer_arrangement") val transferArrangement: String?,
    @SerializedName("automatic_extension_indicator") val automaticExtensionIndicator: Boolean?,
    @SerializedName("debtor_information") val debtorInfo: DebtorInfoDto?,
    @SerializedName("creditor_information") val creditorInfo: CreditorInformationDto?,
    @SerializedName("payment_initiator_information") val paymentInitiatorInfo: PaymentInitiatorInfoDto?,
    @SerializedName("payment_information") val paymentInfo: PaymentInfoDto?,
    @SerializedName("next_payment_date") val nextPaymentDate: String?,
    @SerializedName("alert_id") val alertId: String?,
    @SerializedName("activity_id") val activityId: String?,
    @SerializedName("auth_required") val authRequired: Boolean?,
    @SerializedName("auth_expired") val authExpired: Boolean?,
    @SerializedName("next_status") val nextStatus: String?,
    @SerializedName("next_status_initiated_by") val nextStatusInitiatedBy: String?,
    @SerializedName("last_client_action") val lastClientAction: String?,
    @SerializedName("opp_initiated_by") val oppInitiatedBy: String?,
    @SerializedName("opp_source") val oppSource: String?,
    @SerializedName("opp_initiated_name") val oppInitiatedName: String?,
    @SerializedName("actioned_by_mac") val actionedByMac: String?,
    @SerializedName("debtor_account_status") val debtorAccountStatus: String?,
    @SerializedName("transition_error") val transitionError: TransitionErrorDto?,
    @SerializedName("reason_error") val reasonError: ReasonErrorDto?,
    @SerializedName("last_updated") val lastUpdated: String?,
    @SerializedName("pending_actions") val pendingActions: List<PendingActionDto>?
) {
    // These are compile-time strings, so they are inlined where used; comparing one with a field
    // by == is case-sensitive, and a null field matches none of them.
    companion object {
        /**
         * Status values are upper case, so a status sent as "active" would not equal
         * STATUS_ACTIVE.
         */
        const val STATUS_CREATED = "CREATED"
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_SUSPENDED = "SUSPENDED"
        const val STATUS_CANCELLED = "CANCELLED"

        const val CLIENT_ACTION_AMEND = "AMEND"
        const val CLIENT_ACTION_DECLINE = "DECLINE"
        const val CLIENT_ACTION_AUTHORISE = "AUTHORISE"

        /**
         * Initiator strings; INITIATED_BY_DEBTOR below is one more value of the same kind, set
         * apart by a blank line only.
         */
        const val INITIATED_BY_INITIATOR = "INITIATOR"
        const val INITIATED_BY_CLIENT = "CLIENT"
        const val INITIATED_BY_VALREVAN = "VALREVAN"

        const val INITIATED_BY_DEBTOR = "DEBTOR"

        const val OPP_SOURCE_SALESFORCE = "SALESFORCE"
        const val OPP_SOURCE_E_AND_M_BANKING = "ENMBANKING"

        /**
         * Unlike every other group here these values are lower case, so a check against
         * debtorAccountStatus has to use this exact casing.
         */
        const val DEBTOR_ACCOUNT_STATUS_OPEN = "open"
        const val DEBTOR_ACCOUNT_STATUS_BLOCKED = "blocked"

        /**
         * Each value is the constant's name without the FREQUENCY_ prefix, and HALF_YEARLY keeps
         * its underscore.
         */
        const val FREQUENCY_YEARLY = "YEARLY"
        const val FREQUENCY_DAILY = "DAILY"
        const val FREQUENCY_WEEKLY = "WEEKLY"
        const val FREQUENCY_FORTNIGHTLY = "FORTNIGHTLY"
        const val FREQUENCY_MONTHLY = "MONTHLY"
        const val FREQUENCY_QUARTERLY = "QUARTERLY"
        const val FREQUENCY_HALF_YEARLY = "HALF_YEARLY"
        const val FREQUENCY_ADHOC = "ADHOC"
        const val FREQUENCY_INTRADAY = "INTRADAY"

        /**
         * Purpose codes are four upper-case letters each, and an exact match needs purposeCode to
         * carry that same text.
         */
        const val PURPOSE_DEPD = "DEPD"
        const val PURPOSE_LOAN = "LOAN"
        const val PURPOSE_GOVT = "GOVT"
        const val PURPOSE_RETL = "RETL"
        const val PURPOSE_MORT = "MORT"
        const val PURPOSE_PERS = "PERS"
        const val PURPOSE_SALA = "SALA"
        const val PURPOSE_GAMP = "GAMP"
        const val PURPOSE_PENS = "PENS"
        const val PURPOSE_TAXS = "TAXS"
        const val PURPOSE_UTIL = "UTIL"
        const val PURPOSE_OTHR = "OTHR"

        /**
         * A comparison must use the value, not the name: AMOUNT_TYPE_USAGE_BASED holds "BASED".
         */
        const val AMOUNT_TYPE_VARIABLE = "VARIABLE"
        const val AMOUNT_TYPE_FIXED = "FIXED"
        const val AMOUNT_TYPE_BALLOON = "BALLOON"
        const val AMOUNT_TYPE_USAGE_BASED = "BASED"

        /**
         * Account type strings, four upper-case letters each, like the purpose codes.
         */
        const val ACCOUNT_TYPE_BBAN = "BBAN"
        const val ACCOUNT_TYPE_ALIA = "ALIA"
    }
}
