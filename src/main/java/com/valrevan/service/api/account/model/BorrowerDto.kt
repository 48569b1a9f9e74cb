package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * One borrower named on a loan account.
 */
data class BorrowerDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
)
