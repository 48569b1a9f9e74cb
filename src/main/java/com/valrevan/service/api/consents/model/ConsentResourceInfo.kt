/*
 * Reads the JSON key accounts into the property accountInfo, which is null when absent.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class ConsentResourceInfo(
    @SerializedName(value = "accounts") val accountInfo: List<ConsentAccountInfo>? = null,
)
