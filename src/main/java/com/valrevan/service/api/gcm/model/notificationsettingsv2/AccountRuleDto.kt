/*
 * Notification setting for one account, keyed by a mac value, with enabled and derived flags, an
 * update timestamp kept as a raw string, and nested per-category rules.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountRuleDto(
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("account")
    val account: AccountDto?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("derived")
    val derived: Boolean?,
    @SerializedName("updateTimestamp")
    val updateTimestamp: String?,
    @SerializedName("categoryRules")
    val categoryRules: List<CategoryRuleDto>?
) : Serializable
