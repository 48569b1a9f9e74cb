/*
 * One account's resource id and eligibility; isJoint is nullable, defaulting to false when built
 * in code.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName

data class EligibleAccountDto(
    @SerializedName("resource_id")
    val resourceId: String,
    @SerializedName("is_eligible")
    val isEligible: Boolean,
    @SerializedName("is_joint") val isJoint: Boolean? = false
)
