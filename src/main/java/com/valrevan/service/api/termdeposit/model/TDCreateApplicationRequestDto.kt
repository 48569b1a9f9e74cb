/*
 * Create-application request body pairing a required id with non-null new account details.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

data class TDCreateApplicationRequestDto(

    @SerializedName("id")
    val id: String,

    @SerializedName("new_account_details")
    val newAccountDetails: NewAccountDetailsDto

)
