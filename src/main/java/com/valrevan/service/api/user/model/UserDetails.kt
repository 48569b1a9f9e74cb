/*
 * Gson model for a user: an optional biometric flag, the user's own MAC detail, and the MAC
 * details of related users.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserDetails(
    @SerializedName("hasBiometric")
    val hasBiometric: Boolean? = null,
    @SerializedName("mac") var mac: MacDetail? = null,
    @SerializedName("relatedUsers") var relatedUsers: List<RelatedUserMac>? = null
) : Serializable
