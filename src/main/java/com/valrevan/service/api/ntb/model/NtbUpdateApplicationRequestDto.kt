/*
 * Carries the details sent to update an application: the primary applicant and its id, the new
 * account, a linked account, related parties, and business and beneficial-owner data.
 */
package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.termdeposit.model.NewAccountDetailsDto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only newAccountDetails is non-null, and the other six fields accept null. None of the fields has
 * a default, so each must be passed explicitly.
 */
data class NtbUpdateApplicationRequestDto(
    @SerializedName("primary_skyc_id") val primarySkycId: String?,
    @SerializedName("primary_applicant") val primaryApplicant: NtbPrimaryApplicantDto?,
    @SerializedName("new_account_details") val newAccountDetails: NewAccountDetailsDto,
    @SerializedName("linked_account") val linkedAccount: NtbLinkedAccountDto?,
    @SerializedName("related_parties") val relatedParties: List<NtbRelatedPartyDto>?,
    @SerializedName("business_customer") val businessCustomer: BusinessCustomerDto?,
    @SerializedName("beneficial_owners") val beneficialOwners: BeneficialOwnersDto?
) : Serializable
