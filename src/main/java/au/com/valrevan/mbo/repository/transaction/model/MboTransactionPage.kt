/*
 * Models one page of transactions as edges, each tagged with a cursor, plus page info saying
 * whether another page follows and what its last cursor is.
 */
package au.com.valrevan.mbo.repository.transaction.model

import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists and absent JSON keys leave
 * null or the default timestamp.
 */
data class MboTransactionPage(
        @SerializedName(value = "edges")
        val edges: List<TransactionEdge>? = null,
        @SerializedName(value = "pageInfo")
        val pageInfo: PageInfo? = null,
        @SerializedName(value = "timeReceived")
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel(), Serializable {

    data class PageInfo(
            @SerializedName(value = "hasNextPage")
            val hasNextPage: Boolean? = null,
            @SerializedName(value = "endCursor")
            val endCursor: String? = null
    ): Serializable

    /**
     * Unlike every other field here, node has no default and is non-null.
     */
    data class TransactionEdge(
            @SerializedName(value = "cursor")
            val cursor: String? = null,
            @SerializedName(value = "node")
            val node: MboTransaction
    ): Serializable
}
