/*
 * Holds an immutable Gson-keyed payload pairing one device's token, installation, platform, agent,
 * app and mac values with a list of account IDs and the disableOnlyMac flag.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class RegisterAccountsToPushNotificationDto(
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("accounts")
    val accountIds: List<String>,
    @SerializedName("agent")
    val agent: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("disableOnlyMac")
    val disableOnlyMac: Boolean
)
