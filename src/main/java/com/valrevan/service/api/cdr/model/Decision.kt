/*
 * Pairs an approval status, either PENDING or APPROVED, with a creator string.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other models, neither property has a default, so Kotlin constructor calls must pass
 * both, even if only as null.
 */
data class Decision(
    @SerializedName("approval_status")
    var approvalStatus: ApprovalStatus?,

    @SerializedName("created_by")
    var createdBy: String?
) : Serializable {

    enum class ApprovalStatus {
        @SerializedName("PENDING")
        PENDING,

        @SerializedName("APPROVED")
        APPROVED
    }

}
