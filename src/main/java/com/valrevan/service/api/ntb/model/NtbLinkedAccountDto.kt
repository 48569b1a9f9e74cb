/*
 * Wraps one optional resource_id that identifies a linked account.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbLinkedAccountDto(
    @SerializedName("resource_id")
    val resourceId: String? = null
) : Serializable
