/*
 * Request for a card's credentials: resource_id must be given, while activity_id stays null unless
 * supplied.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardCredentialsRequestDto(
    @SerializedName("activity_id") val activityId: String? = null,
    @SerializedName("resource_id") val resourceId: String
) : Serializable
