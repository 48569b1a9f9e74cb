/*
 * Two account disclosure choices, each read and written by Gson under its exact name.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

enum class ConsentAccountDisclosureOption {
    @SerializedName("PRE_APPROVAL")
    PRE_APPROVAL,

    @SerializedName("NON_DISCLOSURE")
    NON_DISCLOSURE
}
