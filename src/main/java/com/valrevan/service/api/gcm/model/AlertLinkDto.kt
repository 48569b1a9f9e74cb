/*
 * Holds one key and value pair from the links array of an alert body.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AlertLinkDto(
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: String?
)
