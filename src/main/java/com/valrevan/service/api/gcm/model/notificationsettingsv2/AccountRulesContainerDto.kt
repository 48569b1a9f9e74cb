/*
 * Response envelope whose data carries the account-rule payload, with an optional list of errors
 * and a single optional warning beside it.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountRulesContainerDto(
    @SerializedName("data")
    val data: AccountRuleDataDto,
    @SerializedName("errors")
    val errors: List<ResponseContainerError>?,
    @SerializedName("warning")
    val warning: ResponseContainerWarning?
) : Serializable
