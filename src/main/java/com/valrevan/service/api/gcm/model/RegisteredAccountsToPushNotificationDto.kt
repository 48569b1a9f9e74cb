/*
 * Gson-mapped record of one push-notification registration, holding device, installation, platform
 * and app identifiers, a mac value, an enabled flag, and account ids read from the JSON key
 * accounts.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any of them may be omitted.
 */
class RegisteredAccountsToPushNotificationDto(
    @SerializedName("deviceToken")
    val deviceToken: String? = null,
    @SerializedName("installationId")
    val installationId: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("accounts")
    val accountIds: List<String>? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("mac")
    val mac: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
