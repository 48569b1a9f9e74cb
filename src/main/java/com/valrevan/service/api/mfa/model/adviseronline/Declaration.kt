/*
 * Pairs a declaration code with its message text. Both are mutable and default to null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Declaration(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Serializable
