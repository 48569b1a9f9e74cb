/*
 * One account named by a notification rule, implementing Serializable so it can travel wherever
 * Java serialization is required; status maps onto AccountStatus.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountDto(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("resourceId")
    val resourceId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: AccountStatus?
) : Serializable
