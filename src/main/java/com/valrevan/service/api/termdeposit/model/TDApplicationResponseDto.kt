/*
 * Holds a term deposit application response as Gson reads it from JSON; every field is nullable
 * and defaults to null, so any missing key stays null, and the status text becomes the nested
 * enum.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class that capture details for the term deposit application response.
 */
data class TDApplicationResponseDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("application_type")
    val applicationType: String? = null,

    @SerializedName("time_to_live")
    val timeToLive: Int? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("created_date")
    val createdDate: String? = null,

    @SerializedName("payload")
    val payload: TDApplicationResponsePayloadDto? = null

) : Serializable {

    /**
     * Gson matches each constant by its SerializedName value rather than its Kotlin name, and
     * reads a status string with no match as null.
     */
    enum class Status {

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

        /**
         * The JSON values here are lower snake case, so "pending_approval" maps to
         * STATUS_PENDING_APPROVAL.
         */
        @SerializedName("pending_approval")
        STATUS_PENDING_APPROVAL,

        @SerializedName("pending_pega")
        STATUS_PENDING_PEGA
    }

}
