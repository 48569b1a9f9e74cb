/*
 * Error entry tied to an account id, with optional code, title and detail text.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

data class ContactDetailsErrorDto(@SerializedName("id") val id: String,
                                  @SerializedName("code") val code: String? = null,
                                  @SerializedName("title") val title: String? = null,
                                  @SerializedName("detail") val detail: String? = null) {
    /**
     * Known code values, for comparing against the code field.
     */
    companion object {
        const val CODE_NOT_SUPPORTED = "NOT_SUPPORTED"
        const val CODE_NOT_AUTHORIZED = "NOT_AUTHORIZED"
    }
}
