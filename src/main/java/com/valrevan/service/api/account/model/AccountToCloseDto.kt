/*
 * Gson model of an account to close, with the balance held as an exact BigDecimal. Because it is
 * Java Serializable, serializing it also needs NominatedAccountType to be serializable.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class AccountToCloseDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("available_balance")
    val availableBalance: BigDecimal? = null,
    @SerializedName("nominated_account")
    val nominatedAccount: NominatedAccountType? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null
) : Serializable
