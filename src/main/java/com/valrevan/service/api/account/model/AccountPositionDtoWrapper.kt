/*
 * Gson model that wraps the account positions list found under the "positions" key.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class AccountPositionDtoWrapper(
    @SerializedName("positions")
    val positions: List<AccountPositionDto> = emptyList()
)
