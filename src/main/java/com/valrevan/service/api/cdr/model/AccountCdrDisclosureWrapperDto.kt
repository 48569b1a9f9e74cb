/*
 * Gson envelope whose data field carries the disclosure payload; absent JSON data leaves it null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountCdrDisclosureWrapperDto(
    @SerializedName("data")
    var data: AccountCdrDisclosureData? = null
) : Serializable
