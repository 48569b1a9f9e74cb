/*
 * Carries the request body for creating an application, with each property mapped to its JSON key
 * by Gson.
 */
package com.valrevan.service.api.ntb.model

import com.valrevan.service.api.termdeposit.model.NewAccountDetailsDto

import com.google.gson.annotations.SerializedName

/**
 * Only businessCustomer is nullable; id and newAccountDetails must always be supplied.
 */
data class NtbCreateApplicationReqeustDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto,
    @SerializedName("business_customer")
    val businessCustomer : BusinessCustomerDto?
)
