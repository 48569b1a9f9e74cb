/*
 * Wraps a MacGuard data response: the data payload and an error object, either of which may be
 * null.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardDataDto(

        @SerializedName("data")
        var data: MacGuardData? = null,
        @SerializedName("error")
        var error: MacGuardError? = null

) : Serializable
