/*
 * Holds one nullable investment object that Gson fills from the "investment" key.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.termdeposit.model.InvestmentDto

class TdAccountDetailsDto(
        @SerializedName("investment")
        val investment: InvestmentDto?
)
