/*
 * Gson model carrying one linked account's resource_id, which may be null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class LinkedAccountDto(

    @SerializedName("resource_id")
    val resourceId: String?

)
