/*
 * Gson maps the creation_date_time key to a nullable string that defaults to null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaAoEsiRequestPayload(
    @SerializedName("creation_date_time")
    var creationDateTime: String? = null
) : Serializable
