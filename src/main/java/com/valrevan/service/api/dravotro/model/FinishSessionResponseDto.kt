/*
 * Result of finishing a biometrics session: session id, status and status code, each optional and
 * null by default.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinishSessionResponseDto(

        @SerializedName("biometricsSessionId")
        val biometricsSessionId: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("statusCode")
        val statusCode: String? = null
) : Serializable
