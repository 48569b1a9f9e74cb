package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A card holder's account name, short name and nickname.
 */
data class AccountNameDto(
    @SerializedName("accountName")
    val accountName: String? = null,
    @SerializedName("accountNameShort")
    val accountNameShort: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null
) : Serializable
