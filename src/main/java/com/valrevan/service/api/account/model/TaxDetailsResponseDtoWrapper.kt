/*
 * Gson envelope holding an optional data payload alongside an optional errors list.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class TaxDetailsResponseDtoWrapper (
    @SerializedName("data") val data: TaxDetailsResponseDto? = null,
    @SerializedName("errors") val errors: List<TaxDetailsErrorDto>? = null
)
