package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response from updating the Category Rule.
 *
 * @property data The data from the response.
 * @property errors A list of the errors.
 * @property warning The warning from the response.
 */
data class UpdateAccountCategoryRuleContainerDto(
    @SerializedName("data") val data: UpdateAccountCategoryRuleDataDto?,
    @SerializedName("errors") val errors: List<ResponseContainerError>?,
    @SerializedName("warning") val warning: ResponseContainerWarning?
) : Serializable
