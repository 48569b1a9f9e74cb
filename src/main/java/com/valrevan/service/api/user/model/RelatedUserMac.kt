/*
 * Gson model that wraps a related user's MAC detail under key "mac".
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelatedUserMac(
    @SerializedName("mac") var mac: MacDetail? = null
) : Serializable
