/*
 * Request body for card activation, carrying the CVV, a resource id and an optional activity id.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActivateCardV2RequestDto(
    @SerializedName("cvv") val cvv: String,
    @SerializedName(value = "resourceId", alternate = ["resource_id"]) val resourceId: String,
    @SerializedName("activity_id") val activityId: String? = null
) : Serializable
