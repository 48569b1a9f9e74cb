/*
 * Optional data and error sections; Serializable lets it go into a Bundle only if the nested types
 * serialize too.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CloseAccountResponse(
    @SerializedName("data")
    var data: CloseAccountResponseData? = null,
    @SerializedName("error")
    var error: CloseAccountResponseError? = null
) : Serializable
