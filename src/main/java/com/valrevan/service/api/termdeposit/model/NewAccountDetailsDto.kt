package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for capturing details of the new term deposit
 */
data class NewAccountDetailsDto
(
    @SerializedName("product_id")
    val productId : String? = null
) : Serializable
