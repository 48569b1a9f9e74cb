package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response from updating the Dynamic Rule.
 *
 * @property data The data from the response.
 * @property errors A list of the errors.
 * @property warning The warning from the response.
 */
data class UpdateAccountDynamicRuleContainerDto(
    @SerializedName("data") val data: UpdateAccountDynamicRuleDataDto?,
    @SerializedName("errors") val errors: List<ResponseContainerError>?,
    @SerializedName("warning") val warning: ResponseContainerWarning?
) : Serializable
