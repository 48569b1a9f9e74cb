/*
 * Holds cursor-paged transaction results. Each edge pairs a transaction with its cursor, and page
 * info reports hasNextPage and endCursor; each nullable field stays null when its key is absent.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName

data class MboTransactionConnectionDto(
    @SerializedName("edges") val edges: List<TransactionEdgeDto>? = null,
    @SerializedName("pageInfo") val pageInfo: PageInfoDto? = null
) {
    /**
     * The node is typed non-null, but Gson can still leave it null when the JSON omits it.
     */
    data class TransactionEdgeDto(
        @SerializedName("cursor") val cursor: String? = null,
        @SerializedName("node") val node: MboTransactionDto
    )

    data class PageInfoDto(
        @SerializedName("hasNextPage") val hasNextPage: Boolean? = null,
        @SerializedName("endCursor") val endCursor: String? = null
    )
}
