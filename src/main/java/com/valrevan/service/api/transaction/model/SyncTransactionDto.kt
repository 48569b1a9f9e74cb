/*
 * Gson fills transactionList from the response's "data" array; the empty default stands when that
 * key is absent.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

data class SyncTransactionDto(
    @SerializedName("data") val transactionList : ArrayList<SyncTransactionAccountDto> = arrayListOf()
)
