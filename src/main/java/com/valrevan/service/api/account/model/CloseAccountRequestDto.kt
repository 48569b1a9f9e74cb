/*
 * Holds nominated_account, available_balance and payment_type as mutable nullable fields; Gson's
 * default serialization leaves out any still null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CloseAccountRequestDto(
    @SerializedName("nominated_account")
    var nominatedAccount: NominatedAccountType? = null,

    @SerializedName("available_balance")
    var availableBalance: BigDecimal? = null,

    @SerializedName("payment_type")
    var paymentType: String? = null

)
