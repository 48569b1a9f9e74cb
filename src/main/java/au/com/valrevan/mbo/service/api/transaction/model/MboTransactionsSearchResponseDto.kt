package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName

/**
 * Transaction search response
 */
data class MboTransactionsSearchResponseDto(
    @SerializedName("search") val search: MboTransactionConnectionDto? = null
)
