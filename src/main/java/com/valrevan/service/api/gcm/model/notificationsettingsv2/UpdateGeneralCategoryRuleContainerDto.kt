/*
 * Gson maps the "data", "errors" and "warning" keys of a general category rule update response
 * here; a missing key leaves its field null.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateGeneralCategoryRuleContainerDto(
    @SerializedName("data")
    val `data`: UpdateGeneralCategoryRuleDataDto?,
    @SerializedName("errors")
    val errors: List<ResponseContainerError>?,
    @SerializedName("warning")
    val warning: ResponseContainerWarning?
) : Serializable
