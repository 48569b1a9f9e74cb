/*
 * Holds an immutable Gson-keyed payload describing one device, with the same keys as
 * RegisterAccountsToPushNotificationDto except that it has no account IDs and no mac value.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceToPushNotificationDto(
        @SerializedName("deviceToken")
        val deviceToken: String,
        @SerializedName("installationId")
        val installationId: String,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("agent")
        val agent: String,
        @SerializedName("appId")
        val appId: String,
        @SerializedName("disableOnlyMac")
        val disableOnlyMac: Boolean
)
