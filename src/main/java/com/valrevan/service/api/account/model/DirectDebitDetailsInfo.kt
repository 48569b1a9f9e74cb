/*
 * Serializable direct debit entry carried in DirectDebitDto's list. The change type defaults to
 * the lowercase create code and the debit type to DirectDebitType.DEFAULT's code.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. The
 * name, debit type and advice id are var, so they can be set after construction.
 */
data class DirectDebitDetailsInfo(@SerializedName("change_type") val changeType: String? = DirectDebitOperationType.CREATE.type,
                                  @SerializedName("account_bsb") val accountBSB: String? = null,
                                  @SerializedName("account_number") val accountNumber: String? = null,
                                  @SerializedName("account_name") var accountName: String? = null,
                                  @SerializedName("direct_debit_type") var directDebitType: String? = DirectDebitType.DEFAULT.type,
                                  @SerializedName("payment_advice_id") var paymentAdviceId: String? = null) : Serializable
