/*
 * Credit limit result holding a nullable amount and a nullable list of errors, either of which may
 * be absent.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.ArrayList

class CreditLimitDto {
    @SerializedName("credit_limit")
    var creditLimit: BigDecimal? = null

    @SerializedName("errors")
    var errors: ArrayList<ErrorDto>? = null
}
