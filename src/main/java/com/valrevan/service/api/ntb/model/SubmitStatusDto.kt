/*
 * Maps five JSON submission status strings, such as pending_ev, to constants.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

/**
 * An unlisted status string deserializes to null.
 */
enum class SubmitStatusDto {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("pending_approval")
    PENDING_APPROVAL,

    @SerializedName("pending_pega")
    PENDING_PEGA,

    @SerializedName("pending_ev")
    PENDING_EV,

    @SerializedName("pending_ecdd")
    PENDING_ECDD
}
