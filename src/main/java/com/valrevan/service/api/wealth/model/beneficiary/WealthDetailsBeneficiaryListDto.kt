/*
 * Groups beneficiary entries under one nomination type; the JSON key "beneficiaries" fills
 * beneficiaryList, which defaults to an empty list rather than null.
 */
package com.valrevan.service.api.wealth.model.beneficiary

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class WealthDetailsBeneficiaryListDto(
        @SerializedName(value = "nominationType")
        val nominationType: String? = null,
        @SerializedName(value = "beneficiaries")
        val beneficiaryList: List<BeneficiaryDto> = emptyList()
) : Dto()
