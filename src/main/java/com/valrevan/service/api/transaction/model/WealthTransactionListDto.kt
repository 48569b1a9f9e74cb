/*
 * Gson model whose "transactions" array maps to a list that starts empty.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

class WealthTransactionListDto {
    @SerializedName("transactions")
    var transactionList: List<TransactionDto> = ArrayList()
}
