/*
 * Gson-mapped interest balance for one resource: charged, earned and saved interest each hold an
 * InterestDetailsDto, and every field defaults to null when absent.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class InterestBalanceDto(
        @SerializedName("resource_id") val resourceId: String? = null,
        @SerializedName("interest_charged") val interestCharged: InterestDetailsDto? = null,
        @SerializedName("interest_earned") val interestEarned: InterestDetailsDto? = null,
        @SerializedName("interest_saved") val interestSaved: InterestDetailsDto? = null) : Dto()
