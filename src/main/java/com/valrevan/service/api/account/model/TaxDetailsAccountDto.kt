/*
 * Gson model for one account's tax details, mapping the JSON key id to resourceId; every field
 * except resourceId is nullable.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class TaxDetailsAccountDto (
    @SerializedName("id") val resourceId: String,
    @SerializedName("editable") val editable: Boolean? = false,
    @SerializedName("viewable") val viewable: Boolean? = false,
    @SerializedName("partyToAccountTfnStatus") val partyToAccountTfnStatus: String? = null,
    @SerializedName("partyToAccountTfnDetail") val partyToAccountTfnDetail: String? = null
)
