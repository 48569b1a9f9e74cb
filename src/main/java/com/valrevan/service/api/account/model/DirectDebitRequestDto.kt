/*
 * Pairs the new and old direct debit details in one Gson-mapped request, and both sides are
 * optional.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * coreVersionTrackingId has no default, so it is the only required constructor argument.
 */
data class DirectDebitRequestDto(
    @SerializedName("newDirectDebitDetails") var newDirectDebitDetails: DirectDebitRequestDetails? = null,
    @SerializedName("oldDirectDebitDetails") var oldDirectDebitDetails: DirectDebitRequestDetails? = null,
    @SerializedName("coreVersionTrackingId") var coreVersionTrackingId: String
) : Serializable
