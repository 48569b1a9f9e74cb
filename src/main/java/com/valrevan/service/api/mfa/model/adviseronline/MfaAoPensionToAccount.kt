/*
 * Holds the bank details of a pension's destination account, each mapped to a snake_case JSON key
 * and null when missing.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoPensionToAccount(
    @SerializedName("account_bank") val accountBank: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("account_bsb") val accountBsb: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
)
