/*
 * Holds a MacGuard error's code and message as Gson reads them; both may be null.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardError(

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("message")
        var message: String? = null

) : Serializable
