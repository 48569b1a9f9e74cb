/*
 * Gson maps product, account name and account number here, all nullable; unlike MfaAoFromAccount,
 * this class is not Serializable.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoPensionFromAccount(
    @SerializedName("product") val product: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null
)
