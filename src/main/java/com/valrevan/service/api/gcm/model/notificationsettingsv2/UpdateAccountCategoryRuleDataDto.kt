package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data from the UpdateAccountCategoryRuleContainerDto request response.
 *
 * @property updateAccountCategoryRule Result of the category rule update.
 */
data class UpdateAccountCategoryRuleDataDto(
    @SerializedName("updateAccountCategoryRule") val updateAccountCategoryRule: Boolean?
) : Serializable
