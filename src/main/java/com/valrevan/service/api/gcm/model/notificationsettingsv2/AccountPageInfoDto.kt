/*
 * One page of account rules: content holds the rules, returned with a paging-state string and a
 * hasNext flag.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountPageInfoDto(
    @SerializedName("content")
    val content: List<AccountRuleDto>?,
    @SerializedName("pagingState")
    val pagingState: String?,
    @SerializedName("hasNext")
    val hasNext: Boolean?
) : Serializable
