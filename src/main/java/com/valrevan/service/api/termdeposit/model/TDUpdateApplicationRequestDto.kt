/*
 * Carries the data sent to update a term deposit application, and Gson maps each property to the
 * snake_case JSON key named in its SerializedName annotation.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only tdAccountDetails and relatedParties are nullable, and Kotlin callers may leave out
 * relatedParties, which is then null.
 */
data class TDUpdateApplicationRequestDto(
    @SerializedName("primary_applicant")
    val primaryApplicant: TDPrimaryApplicantDto,

    @SerializedName("td_account_details")
    val tdAccountDetails: TDAccountDetailsDto?,

    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto,

    @SerializedName("related_parties")
    val relatedParties: List<TDJointApplicantDto>? = null
) : Serializable
