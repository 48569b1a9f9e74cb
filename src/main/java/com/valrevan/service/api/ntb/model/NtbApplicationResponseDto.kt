/*
 * Holds one application record as Gson reads it from JSON, and it can be sent through Java
 * serialization. Every property is nullable with a null default, so any key missing from the JSON
 * stays null. The status string maps onto the nested enum, and the payload object maps onto its
 * own DTO.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * DTO for the NTB Application.
 */
data class NtbApplicationResponseDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("application_type")
    val applicationType: String? = null,
    @SerializedName("cancel_reason")
    val cancelReason: String? = null,
    @SerializedName("time_to_live")
    val timeToLive: Int? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("payload")
    val payload: NtbApplicationResponsePayloadDto? = null
) : Serializable {

    enum class Status {
        /**
         * For example, "draft" in the JSON becomes STATUS_DRAFT, and serializing writes "draft"
         * back rather than the constant name.
         */
        @SerializedName("draft")
        STATUS_DRAFT,
        @SerializedName("submitted")
        STATUS_SUBMITTED,
        @SerializedName("approved")
        STATUS_APPROVED,
        @SerializedName("failed")
        STATUS_FAILED,
        @SerializedName("expired")
        STATUS_EXPIRED,
        @SerializedName("complete")
        STATUS_COMPLETE,
        @SerializedName("cancelled")
        STATUS_CANCELLED,
        @SerializedName("declined")
        STATUS_DECLINED,
        @SerializedName("pending_approval")
        STATUS_PENDING_APPROVAL,
        @SerializedName("pending_pega")
        STATUS_PENDING_PEGA,
        @SerializedName("pending_ev")
        STATUS_PENDING_EV,
        @SerializedName("pending_ecdd")
        STATUS_PENDING_ECDD,
        @SerializedName("ev_rejected")
        STATUS_EV_REJECTED,
        @SerializedName("ecdd_rejected")
        STATUS_ECDD_REJECTED
    }
}
