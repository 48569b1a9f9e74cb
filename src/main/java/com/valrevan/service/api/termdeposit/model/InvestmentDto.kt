package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for capturing investment details for new term deposit
 */
data class InvestmentDto
(
    @SerializedName("initial_deposit")
    val initialDeposit : InitialDepositDto? = null,

    @SerializedName("term")
    val term : String? = null,

    @SerializedName("interest_frequency")
    val interestFrequency : String? = null,

    @SerializedName("interest_reinvestment_option")
    val interestReInvestmentOption : String? = null
) : Serializable
