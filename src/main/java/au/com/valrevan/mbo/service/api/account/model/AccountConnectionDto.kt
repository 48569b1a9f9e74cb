/*
 * Cursor-paged account list: each edge pairs a cursor with one account node, and page info says
 * whether another page follows and from which cursor.
 */
package au.com.valrevan.mbo.service.api.account.model

import com.google.gson.annotations.SerializedName

data class AccountConnectionDto(
    @SerializedName("edges")
    val edges: List<AccountEdgeDto>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfoDto? = null
) {
    /**
     * Both fields are nullable, so JSON keys that are absent stay null.
     */
    data class PageInfoDto(
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean? = null,
        @SerializedName("endCursor")
        val endCursor: String? = null
    )

    data class AccountEdgeDto(
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("node")
        val node: MboAccountDto,
    )
}
