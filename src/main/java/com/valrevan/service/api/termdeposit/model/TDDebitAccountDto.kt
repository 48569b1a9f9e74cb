/*
 * Serializable debit-account reference carrying only an optional resource_id value from JSON.
 */
package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TDDebitAccountDto(

        @SerializedName("resource_id")
        val resourceId: String? = null

) : Serializable
