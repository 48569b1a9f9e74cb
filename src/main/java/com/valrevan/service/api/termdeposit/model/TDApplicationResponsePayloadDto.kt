/*
 * Gson-mapped, Serializable payload of a term deposit application response, grouping the primary
 * applicant, new and existing account details and related parties; every field is nullable, so
 * absent JSON keys stay null.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TDApplicationResponsePayloadDto(

    @SerializedName("primary_applicant")
    val primaryApplicant: TDPrimaryApplicantDto? = null,

    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto? = null,

    @SerializedName("td_account_details")
    val tdAccountDetails: TDAccountDetailsDto? = null,

    @SerializedName("related_parties")
    val relatedParties: List<TDJointApplicantDto>? = null
) : Serializable
