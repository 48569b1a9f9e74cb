/*
 * Maps the tc_url and "when" keys; "when" is read into whenText because when is a Kotlin keyword.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class TcUrlMeta(
    @SerializedName("tc_url")
    val tcUrl : String? = null,
    @SerializedName("when")
    val whenText : String? = null
)
