/*
 * Serializable Gson body naming a linked account by an optional resource id.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedAccountDto(
    @SerializedName("resource_id")
    val resourceId: String? = null,
) : Serializable
