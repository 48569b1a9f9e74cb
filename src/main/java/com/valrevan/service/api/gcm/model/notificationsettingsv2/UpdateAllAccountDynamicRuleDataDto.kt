/*
 * Holds the Boolean from the JSON key "updateAllAccountsDynamicRules", which spells "Accounts" in
 * the plural unlike the class name; null when absent.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAllAccountDynamicRuleDataDto(
    @SerializedName("updateAllAccountsDynamicRules")
    val updateAllAccountsDynamicRules: Boolean?
) : Serializable
