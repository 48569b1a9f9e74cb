/*
 * Gson-mapped key/value payload whose key defaults to a fixed constant and whose value wraps a
 * list of dismissed resource ids.
 */
package com.valrevan.service.api.homeloan.model

import com.google.gson.annotations.SerializedName

data class DismissExcessOffsetFundDto(
    @SerializedName("key")
    val key: String = EXCESS_OFFSET_FUNDS_KEY,
    @SerializedName("value")
    val value: DismissExcessOffsetFundValueDto
){
    companion object {
        private const val EXCESS_OFFSET_FUNDS_KEY = "excessOffsetFunds"
    }
    data class DismissExcessOffsetFundValueDto(
        @SerializedName("dismissals")
        val dismissals: List<DismissalDto>
    )
    /**
     * Each dismissal carries only the resource id.
     */
    data class DismissalDto(
        @SerializedName("resourceId")
        val resourceId: String
    )
}
