/*
 * Gson-mapped page of accounts in edge/cursor form: each edge wraps an MboAccount with its cursor,
 * and PageInfo tells whether more pages follow and which cursor to resume from.
 */
package au.com.valrevan.mbo.repository.account.model

import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel
import java.io.Serializable

data class AccountsPage(
    @SerializedName("edges")
    val edges: List<AccountEdge>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null,
    @SerializedName("timeReceived")
    override var timeReceived: Long = ResponseModel.timeReceivedNow()
) : ResponseModel(), Serializable {
    data class AccountEdge(
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("node")
        val node: MboAccount
    ) : Serializable
    data class PageInfo(
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean? = null,
        @SerializedName("endCursor")
        val endCursor: String? = null
    ) : Serializable

    /**
     * True when any edge's account returns a null or blank balance(); a null or empty edges list
     * gives false.
     */
    fun hasMissingBalance(): Boolean =
        edges?.any { it.node.balance().isNullOrBlank() } ?: false


    companion object {
        val EMPTY_ACCOUNTS_PAGE = AccountsPage()
    }
}
