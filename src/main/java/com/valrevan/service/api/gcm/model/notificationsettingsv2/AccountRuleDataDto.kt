/*
 * Wraps the account-rule page found under the JSON field getAccountRules.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountRuleDataDto(
    @SerializedName("getAccountRules")
    val getAccountRulesDto: AccountPageInfoDto?
) : Serializable
