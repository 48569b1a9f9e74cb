package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An error returned in a request response.
 *
 * @property message The message description.
 * @property extensions The Error extension.
 */
data class ResponseContainerError(
    @SerializedName("message") val message: String?,
    @SerializedName("extensions") val extensions: ErrorExtensions?
) : Serializable
