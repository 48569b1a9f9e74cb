/*
 * Whitelist check reply: a nullable flag read from "isWhitelisted".
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WhiteListResponseDto(
    @SerializedName("isWhitelisted") val isWhitelisted: Boolean? = null
) : Serializable
