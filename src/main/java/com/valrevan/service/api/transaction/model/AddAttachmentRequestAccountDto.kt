/*
 * Holds three required ids. Gson writes them under snake_case keys, so accountId becomes
 * channel_id and accountResourceId becomes resource_id.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddAttachmentRequestAccountDto(
    @SerializedName("channel_id") val accountId: String,
    @SerializedName("resource_id") val accountResourceId: String,
    @SerializedName("transaction_id") val transactionId: String
) : Serializable
