/*
 * Lists three disclosure choices; each JSON name equals its constant name, so Gson maps the values
 * by name.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

enum class DisclosureOption {

    @SerializedName("NOT_APPLICABLE")
    NOT_APPLICABLE,

    @SerializedName("NON_DISCLOSURE")
    NON_DISCLOSURE,

    @SerializedName("PRE_APPROVAL")
    PRE_APPROVAL

}
