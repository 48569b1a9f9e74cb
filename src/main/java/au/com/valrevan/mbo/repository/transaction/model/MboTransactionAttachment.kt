/*
 * Carries the identifiers and name of one transaction attachment as decoded from JSON; every field
 * is nullable, so a missing key leaves null.
 */
package au.com.valrevan.mbo.repository.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MboTransactionAttachment (
        @SerializedName(value = "resourceId")
        val resourceId: String?,
        @SerializedName(value = "transactionId")
       val transactionId: String?,
        @SerializedName(value="attachmentId")
        val attachmentId: String?,
        @SerializedName(value="attachmentName")
        val attachmentName: String?

) : Serializable
