/*
 * Whitelist check request: email, mobile and product details, each optional and null by default.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WhiteListRequestDto(
    @SerializedName("email") val emailAddress: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("productDetails") val productDetails: ProductDetailsDto? = null
) : Serializable
