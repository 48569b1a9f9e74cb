package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The container for warnings in a request response.
 *
 * @property code The message code.
 * @property message The message description.
 * @property warnings The nested Warning containing further warning code and message.
 */
data class ResponseContainerWarning(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("warnings") val warnings: ResponseContainerWarning?
) : Serializable
