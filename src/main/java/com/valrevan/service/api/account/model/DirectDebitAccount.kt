/*
 * Serializable account nominated for direct debit, with each JSON field optional and defaulting to
 * null, so both partial payloads and empty construction are accepted.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import app.payment2.StringHelper

import java.io.Serializable

data class DirectDebitAccount(@SerializedName("nomination_type") val nominationType: NominationType? = null,
                              @SerializedName("account_bsb") val accountBSB: String? = null,
                              @SerializedName("account_number") val accountNumber: String? = null,
                              @SerializedName("product_description") val description: String? = null,
                              @SerializedName("product_id") val productId: String? = null,
                              @SerializedName("account_name") val accountName: String? = null) : Serializable {

    /**
     * Delegates to StringHelper.joinFormatted with the BSB first and the account number second,
     * and either argument may be null.
     */
    fun getBsbWithAccountNumber() = StringHelper.joinFormatted(accountBSB, accountNumber)
}
