/*
 * Gson model of one profile account. Every constructor parameter has a default, so Kotlin adds a
 * no-argument constructor, and Gson builds through it. A key missing from the JSON therefore keeps
 * its default: an empty string for accountId and channelAccountId, and null for every other field.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.user.model.profile.AccountCardDetailsDto
import com.valrevan.service.api.user.model.profile.AddressDto

/**
 * One account in the user's profile, with its mailing address and contact flags.
 */
class AccountDetailsDto(
    @SerializedName("accountId")
    val accountId: String = "",
    @SerializedName("channelAccountId")
    val channelAccountId: String = "",
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("bsb")
    val bsb: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("contractType")
    val contractType: String? = null,
    @SerializedName("mailing")
    val mailing: AddressDto? = null,
    @SerializedName("cardDetails")
    val cardDetails: AccountCardDetailsDto? = null,
    @SerializedName("flags")
    val flags: FlagsDto? = null
) {

    /**
     * Each flag is a nullable Boolean, so a flag the response leaves out reads as null, not false,
     * and callers must decide what null means.
     */
    class FlagsDto(
        @SerializedName("isEmailReadOnly")
        val isEmailReadOnly: Boolean? = null,
        @SerializedName("isProfileEmail")
        val isProfileEmail: Boolean? = null,
        @SerializedName("isMailingAddressReadOnly")
        val isMailingAddressReadOnly: Boolean? = null
    )
}
