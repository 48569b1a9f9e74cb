/*
 * Holds the new account's product id, read by Gson from "product_id".
 */
package com.valrevan.service.api.cmajointapproval.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewAccountDetails(
        @field:SerializedName("product_id") var productId: String?
) : Serializable
