/*
 * Models the nested payload object of an application response, holding applicant, account,
 * related-party, business and owner details as nested DTOs. Only primarySkycId has no default, so
 * Kotlin callers must pass it, while a JSON object that lacks a key leaves that property null.
 */
package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.termdeposit.model.NewAccountDetailsDto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The 'payload' property of [NtbApplicationResponseDto]
 */
data class NtbApplicationResponsePayloadDto(
    @SerializedName("primary_skyc_id")
    val primarySkycId: String?,
    @SerializedName("application_category")
    val applicationCategory: String? = null,
    @SerializedName("primary_applicant")
    val primaryApplicant: NtbPrimaryApplicantDto? = null,
    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto? = null,
    @SerializedName("linked_account")
    val linkedAccount: NtbLinkedAccountDto? = null,
    @SerializedName("related_parties")
    val relatedParties: List<NtbRelatedPartyDto>? = null,
    @SerializedName("business_customer")
    val businessCustomer: BusinessCustomerDto? = null,
    @SerializedName("beneficial_owners")
    val beneficialOwners: BeneficialOwnersDto? = null
) : Serializable {
    /**
     * These are known applicationCategory values, but that property is a plain String, so other
     * values are not rejected.
     */
    companion object {
        const val APPLICATION_CATEGORY_NTB = "NTB"
        const val APPLICATION_CATEGORY_ONE_CLICK = "ONE_CLICK"
    }
}
