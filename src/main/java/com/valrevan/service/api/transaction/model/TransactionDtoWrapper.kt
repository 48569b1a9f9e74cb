/*
 * Envelope Gson parses first; the single transaction sits under the response's "data" key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

data class TransactionDtoWrapper (
        @SerializedName("data")
        var transaction: TransactionDto
)
