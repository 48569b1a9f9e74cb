/*
 * Gson-mapped, Serializable payee with a nickname, a nested BbAccountDto and a nested BbBillerDto;
 * any of the three may be null.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbPayeeDto(

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("bank_account")
    var bankAccount: BbAccountDto? = null,

    @SerializedName("bpay_biller")
    var biller: BbBillerDto? = null
) : Serializable
