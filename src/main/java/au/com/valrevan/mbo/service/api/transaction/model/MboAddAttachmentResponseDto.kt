/*
 * Gson maps the result of adding an attachment onto this class. Every field is nullable and
 * defaults to null, so any JSON key that is missing stays null.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MboAddAttachmentResponseDto(
    @SerializedName("attachmentId") val attachmentId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("accountResourceId") val accountResourceId: String? = null
) : Serializable
