package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * One borrower named on a loan account.
 */
data class BorrowerDto(
    @SerializedName("title")
    @JvmField val title: String? = null,
    @SerializedName("first_name")
    @JvmField val firstName: String? = null,
    @SerializedName("middle_name")
    @JvmField val middleName: String? = null,
    @SerializedName("last_name")
    @JvmField val lastName: String? = null
)
