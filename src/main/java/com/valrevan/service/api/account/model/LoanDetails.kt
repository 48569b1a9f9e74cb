/*
 * Gson model holding a loan's maturity_date as a string, null when absent.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class LoanDetails(@SerializedName("maturity_date") val maturityDate: String? = null)
