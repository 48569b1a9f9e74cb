package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data from the UpdateAccountDynamicRuleContainerDto request response.
 *
 * @property updateAccountDynamicRule Result of the dynamic rule update.
 */
data class UpdateAccountDynamicRuleDataDto(
    @SerializedName("updateAccountDynamicRule") val updateAccountDynamicRule: Boolean?
) : Serializable
