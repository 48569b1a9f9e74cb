/*
 * Serializable Gson model holding three free-text answers: source of funds, purpose of investment
 * and source of wealth.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each answer is nullable with a null default, so a key missing from the JSON stays null.
 */
data class AmlDetailsDto(
    @SerializedName("source_of_funds")
    val sourceOfFunds: String? = null,

    @SerializedName("purpose_of_investment")
    val purposeOfInvestment: String? = null,

    @SerializedName("source_of_wealth")
    val sourceOfWealth: String? = null
) : Serializable
