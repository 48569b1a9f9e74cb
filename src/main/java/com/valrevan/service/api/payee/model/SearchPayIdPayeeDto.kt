/*
 * Carries one PayID string, serialized under the payId key, for a search.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName

data class SearchPayIdPayeeDto(
    @SerializedName("payId")
    val payId: String
)
