/*
 * Describes one insurance benefit as a benefit type plus annual premium and sum insured, held as
 * BigDecimal so the amounts are not rounded through floating point.
 */
package com.valrevan.service.api.wealth.model.insurance

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BeneficiaryDto(
        @SerializedName("benefitType") val benefitType: BenefitTypeDto? = null,
        @SerializedName("annualPremium") val annualPremium: BigDecimal? = null,
        @SerializedName("sumInsured") val sumInsured: BigDecimal? = null
)
