/*
 * Gson wrapper around the interest_rates array of InterestRateDto entries; the list defaults to
 * empty.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class InterestRateDtoListWrapper(
        @SerializedName("interest_rates") var interestRates: List<InterestRateDto> = emptyList()
): Dto()
