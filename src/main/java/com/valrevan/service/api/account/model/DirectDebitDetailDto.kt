/*
 * Describes one direct debit arrangement. Each field is an optional string that defaults to null.
 * directDebitType stays a raw string rather than a DirectDebitType value.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class DirectDebitDetailDto(@SerializedName("payment_advice_id") val paymentAdviceId: String? = null,
                                @SerializedName("account_bsb") val accountBsb: String? = null,
                                @SerializedName("account_number") val accountNumber: String? = null,
                                @SerializedName("account_name") val accountName: String? = null,
                                @SerializedName("direct_debit_type") val directDebitType: String? = null)
