/*
 * Holds one account's details, read from snake_case JSON keys, linking the account and its product
 * to an adviser, a dealer code and a business area. Every field is nullable, so an absent key
 * simply yields null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountDetail(
    @SerializedName("account_name")
    val accountName: String?,
    @SerializedName("account_number")
    val accountNumber: String?,
    @SerializedName("product_description")
    val productDescription: String?,
    @SerializedName("adviser_code")
    val adviserCode: String?,
    @SerializedName("adviser_name")
    val adviserName: String?,
    @SerializedName("dealer_code")
    val dealerCode: String?,
    @SerializedName("business_area")
    val businessArea: String?
) : Serializable
