/*
 * Lists one partner's insurance benefits; the JSON key "benefits" maps to beneficiaryList, which
 * defaults to an empty list.
 */
package com.valrevan.service.api.wealth.model.insurance

import com.google.gson.annotations.SerializedName

data class WealthDetailsInsuranceListDto(
        @SerializedName(value = "partner") val partner: String? = null,
        @SerializedName(value = "benefits") val beneficiaryList: List<BeneficiaryDto> = emptyList()
)
