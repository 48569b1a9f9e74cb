/*
 * Groups the optional sections of an account payload: linked account, primary and joint
 * applicants, business customer, and new and td account details. JSON key related_parties fills
 * jointApplicants, and any missing section stays null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class PayloadDto (
    @SerializedName("linked_account")
    val linkedAccount: LinkedAccountDto?,
    @SerializedName("primary_applicant")
    val primaryApplicant: PrimaryApplicantDto?,
    @SerializedName("related_parties")
    val jointApplicants: List<JointApplicantDto>?,
    @SerializedName("business_customer")
    val businessCustomer: BusinessCustomerDto?,
    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto?,
    @SerializedName("td_account_details")
    val tdAccountDetails: TdAccountDetailsDto?
)
