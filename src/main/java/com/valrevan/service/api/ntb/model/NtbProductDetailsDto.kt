/*
 * Holds the product identifier, carried in JSON under "product_id".
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbProductDetailsDto(
    @SerializedName("product_id")
    val productId: String?
) : Serializable
