/*
 * Payment statuses seen in responses, each constant carrying its exact wire string; fromString
 * maps a received string back to its constant.
 */
package com.valrevan.service.api.payment.model

enum class BbPaymentKnownStatus(val status:String) {
    RESPONSE_STATUS_AUTHORISED("AUTHORISED"),
    RESPONSE_STATUS_APPROVED("APPROVED"),

    RESPONSE_STATUS_AUTHORISED_RECURRING("AUTHORISED_RECURRING"),
    RESPONSE_STATUS_PENDING_BALANCE_CHECK("PENDING_BALANCE_CHECK"),
    RESPONSE_STATUS_PENDING_MBL_AUTHORISATION("PENDING_MBL_AUTHORISATION"),
    RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT("EXCEEDS_DAILY_AUTH_LIMIT"),
    RESPONSE_STATUS_PENDING_AUTHORISATION("PENDING_AUTHORISATION"),
    RESPONSE_STATUS_PARTIALLY_AUTHORISED("PARTIALLY_AUTHORISED"),
    RESPONSE_STATUS_PARTIALLY_APPROVED("PARTIALLY_APPROVED"),
    RESPONSE_STATUS_OBSOLETE("OBSOLETE"),
    RESPONSE_STATUS_ERROR("ERROR"),

    RESPONSE_STATUS_SUBMITTED("SUBMITTED"),
    RESPONSE_STATUS_PENDING_PROCESSING("PENDING_PROCESSING"),
    RESPONSE_STATUS_PENDING_EXECUTION("PENDING_EXECUTION"),
    RESPONSE_STATUS_AUTHORISED_FUTURE_DATED("AUTHORISED_FUTURE_DATED"),
    RESPONSE_STATUS_DECLINED("DECLINED"),
    RESPONSE_STATUS_ACCEPTED("ACCEPTED");

    companion object {
        /**
         * Built once from every constant, keyed by its status string; no two constants share a
         * string, so no entry is overwritten.
         */
        private val map = values().associateBy(BbPaymentKnownStatus::status)
        /**
         * Returns null for null or any unlisted string, e.g. "authorised" in lower case, because
         * the map lookup is exact and case sensitive.
         */
        fun fromString(type: String?) = map[type]
    }
}
