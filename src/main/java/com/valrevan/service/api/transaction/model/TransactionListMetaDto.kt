/*
 * Gson model of a list response's "meta" object, holding only "nextToken".
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

class TransactionListMetaDto {
    @SerializedName("nextToken")
    var token: String? = null
}
