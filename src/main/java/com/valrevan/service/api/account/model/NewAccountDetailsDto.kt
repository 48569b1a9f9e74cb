/*
 * Gson model carrying the product_id of a new account, which may be null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class NewAccountDetailsDto(

    @SerializedName("product_id")
    val productId: String?

)
