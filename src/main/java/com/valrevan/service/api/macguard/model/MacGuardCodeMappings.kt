/*
 * Pairs a MacGuard code with its description, each read by Gson and each nullable.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardCodeMappings(

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("description")
        var description: String? = null

) : Serializable
