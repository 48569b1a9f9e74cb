/*
 * Gson model whose nullable accounts list holds per-account tax details.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class TaxDetailsResponseDto(
    @SerializedName("accounts") val accounts: List<TaxDetailsAccountDto>? = null
)
