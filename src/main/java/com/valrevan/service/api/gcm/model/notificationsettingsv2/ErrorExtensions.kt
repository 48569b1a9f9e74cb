package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the classification extension of an API Error.
 */
data class ErrorExtensions(

    /**
     * response code
     */
    @SerializedName("code") val code: Int?,

    /**
     * classification of the error
     */
    @SerializedName("classification") val classification: String?

) : Serializable
