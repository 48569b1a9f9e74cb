/*
 * One scope for display: an enum id plus heading and description text, all nullable and defaulting
 * to null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrScope(
        @SerializedName("id")
        var id: CdrScopeId? = null,
        @SerializedName("heading")
        var heading: String? = null,
        @SerializedName("description")
        var description: String? = null
) : Serializable
