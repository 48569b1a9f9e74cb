/*
 * Holds a term deposit's maturity date, grace period and list of maturity instructions, which Gson
 * reads from camelCase keys.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and maturityDate stays an unparsed String.
 */
data class TermDepositDto(
    @SerializedName("maturityDate")
    val maturityDate: String? = null,

    @SerializedName("gracePeriod")
    val gracePeriod: GracePeriodDetailsDto? = null,

    @SerializedName("maturityInstructions")
    val maturityInstructions: List<TermDepositMaturityInstructionDetailsDto>? = null
)
