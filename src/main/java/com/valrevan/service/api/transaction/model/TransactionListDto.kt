/*
 * Gson model of one transaction page: entries under "data", a limit, an audit id, and meta holding
 * the "nextToken" value.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

class TransactionListDto {
    @SerializedName("data")
    var transactionList: ArrayList<TransactionDto> = ArrayList()

    @SerializedName("limit")
    var limit: Int = 0

    @SerializedName("auditId")
    var auditId: String? = null

    @SerializedName("meta")
    var meta: TransactionListMetaDto? = null
}
