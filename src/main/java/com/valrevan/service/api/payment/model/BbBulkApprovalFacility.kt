/*
 * Serializable facility reference with a name and an identification, both optional.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkApprovalFacility(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("identification")
    var identification: String? = null
) : Serializable {
    /**
     * Puts identification above name on two lines; a null value is written as the text "null".
     */
    fun getDisplayString(): String {
        return listOf(identification, name)
            .joinToString("\n")
    }
}
