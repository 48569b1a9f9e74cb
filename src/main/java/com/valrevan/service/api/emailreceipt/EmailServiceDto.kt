/*
 * Request body for emailing; Gson writes accountId as "id" and the recipient list as
 * "email_addresses", next to "resource_id".
 */
package com.valrevan.service.api.emailreceipt

import com.google.gson.annotations.SerializedName

data class EmailServiceDto(
    @SerializedName("resource_id")
        val resourceId: String,
    @SerializedName("id")
        val accountId: String,
    @SerializedName("email_addresses")
        val emailList: List<String>
)
