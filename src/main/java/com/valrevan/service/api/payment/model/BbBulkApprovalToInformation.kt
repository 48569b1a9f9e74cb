/*
 * Describes the party named in an intent's to_information or account field and renders it as two
 * display lines.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import app.payment2.StringHelper
import java.io.Serializable

data class BbBulkApprovalToInformation(
    @SerializedName("issuer") var issuer: String? = null,
    @SerializedName("identification") var identification: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("is_multiple") var isMultiple: Boolean? = null,
    @SerializedName("is_private") var isPrivate: Boolean? = null,
) : Serializable {
    /**
     * Puts the name on the first line and the StringHelper.joinNonBlank result of issuer and
     * identification on the second; joinToString writes a null name as the text "null".
     */
    fun getDisplayString(): String = listOf(
        name,
        StringHelper.joinNonBlank(issuer, identification),
    ).joinToString("\n")
}
