/*
 * Gson-mapped, Serializable bank account details of a payee; the snake_case JSON keys fill
 * nullable fields that stay null when absent.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbAccountDto(

    @SerializedName("account_name")
    var accountName: String? = null,

    @SerializedName("account_number")
    var accountNumber: String? = null,

    @SerializedName("bsb_code")
    var bsbCode: String? = null
) : Serializable
