/*
 * Holds the Boolean that Gson reads from the "updateAccountMediumRule" key of the container's data
 * object; null when absent.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAccountMediumRuleDataDto(
    @SerializedName("updateAccountMediumRule")
    val updateAccountMediumRule: Boolean?
) : Serializable
