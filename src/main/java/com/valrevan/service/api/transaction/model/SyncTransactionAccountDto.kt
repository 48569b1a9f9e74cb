/*
 * Holds one account id, which Gson serializes under the account-id key.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

data class SyncTransactionAccountDto(
    @SerializedName("account-id") val accountId: String
)
