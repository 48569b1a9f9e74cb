/*
 * Carries a rate plan's investment term, a flag for a user-specified term, and a maturity date,
 * all nullable and mapped by Gson.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbOpenAccountCreditRatePlan(
        @SerializedName("investment_term")
        var investmentTerm: String? = null,

        @SerializedName("user_specified_term")
        var userSpecifiedTerm: Boolean? = null,

        @SerializedName("term_maturity_date")
        var termMaturityDate: String? = null
) : Serializable
