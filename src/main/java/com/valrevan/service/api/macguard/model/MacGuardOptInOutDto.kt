/*
 * Wraps an opt-in or opt-out response: its result data and an error object, either of which may be
 * null.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardOptInOutDto(

        @SerializedName("data")
        var data: MacGuardOptInOutData? = null,
        @SerializedName("error")
        var error: MacGuardError? = null

) : Serializable
