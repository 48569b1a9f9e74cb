/*
 * Pairs an account id with an optional group name, which defaults to an empty string.
 */
package com.valrevan.service.api.preference.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccountOrderItemDto(
    @SerializedName("id") var mAccountId: String,
    @SerializedName("accountGroup") var mGroupName: String? = EMPTY_STRING
) : Serializable {
    companion object {
        /**
         * Used as the default group name, so an account with no group carries "" unless given
         * null.
         */
        const val EMPTY_STRING = ""
    }
}
