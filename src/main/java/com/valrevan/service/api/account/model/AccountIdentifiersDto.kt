/*
 * Carries an account's resource id, account number and bsb; Parcelize generates the Parcelable
 * code so instances can travel between Android components.
 */
package com.valrevan.service.api.account.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountIdentifiersDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,

    @SerializedName("account_number")
    val accountNumber: String? = null,

    val bsb: String? = null
) : Parcelable
