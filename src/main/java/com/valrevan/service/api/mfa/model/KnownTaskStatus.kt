/*
 * Task status values that Gson maps from JSON names, with each name matching the constant it
 * annotates. Event reads its event_type field through this enum, so these constants are the
 * statuses a history entry can carry.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default enum adapter, a status string not listed here deserializes to null instead
 * of failing, so an Event's eventType can be null for an unrecognised status.
 */
enum class KnownTaskStatus {
    @SerializedName("CREATED") CREATED,
    @SerializedName("VALIDATION_SUCCESS") VALIDATION_SUCCESS,
    @SerializedName("VALIDATION_WARNING") VALIDATION_WARNING,
    @SerializedName("ACCEPTED") ACCEPTED,
    @SerializedName("AUTHORISED_PENDING_POSTING") AUTHORISED_PENDING_POSTING,
    @SerializedName("CLIENT_APPROVED") CLIENT_APPROVED,
    @SerializedName("DECLINED") DECLINED,
    @SerializedName("CANCELLED") CANCELLED,
    @SerializedName("EXPIRED") EXPIRED,
    @SerializedName("PARTIALLY_APPROVED") PARTIALLY_APPROVED,
    @SerializedName("OBSOLETE") OBSOLETE,
    @SerializedName("ERROR") ERROR,
    @SerializedName("SUBMITTED") SUBMITTED,
    @SerializedName("PENDING_PROCESSING") PENDING_PROCESSING,
    @SerializedName("PENDING_EXECUTION") PENDING_EXECUTION,
    @SerializedName("AUTHORISED") AUTHORISED,
    @SerializedName("APPROVED") APPROVED,
    @SerializedName("AUTHORISED_FUTURE_DATED") AUTHORISED_FUTURE_DATED,
    @SerializedName("PENDING_BALANCE_CHECK") PENDING_BALANCE_CHECK,
    @SerializedName("PENDING_MBL_AUTHORISATION") PENDING_MBL_AUTHORISATION,
    @SerializedName("PARTIALLY_AUTHORISED") PARTIALLY_AUTHORISED,
}
