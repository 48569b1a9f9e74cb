/*
 * Gson model of a device's seed record: MAC, device id, seed, issue and update times kept as
 * strings, and an enabled flag. Every field is nullable, so absent JSON keys stay null.
 */
package com.valrevan.service.api.zaldelia.model

import com.google.gson.annotations.SerializedName

data class ZaldeLiaDto(
    @SerializedName("mac")
    var mac: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("seed")
    var seed: String? = null,
    @SerializedName("issue_time")
    var issueTime: String? = null,
    @SerializedName("update_time")
    var updateTime: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null
)
