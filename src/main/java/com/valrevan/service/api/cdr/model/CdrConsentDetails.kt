/*
 * Gson-mapped, serializable consent record grouping its account list, consent details and user
 * details; the account list defaults to empty.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrConsentDetails(
    @SerializedName("account_info")
    var accountInfo: List<AccountInfo> = listOf(),
    @SerializedName("consent_info")
    var consentInfo: ConsentInfo? = null,
    @SerializedName("user_info")
    var userInfo: UserInfo? = null
) : Serializable
