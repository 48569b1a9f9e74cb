/*
 * Holds one alert: text, read flag and Long timestamps, with AlertInfoDto and AlertBodyDto nested
 * under the alert_info and alert_body keys. id, text and read have no annotation and use their own
 * names as keys.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AlertDto(
    var id: String?,
    var text: String?,
    var read: Boolean?,
    @SerializedName("created_on") var createdOn: Long?,
    @SerializedName("expires_on") var expiresOn: Long?,
    @SerializedName("alert_info") var alertInfo: AlertInfoDto?,
    @SerializedName("alert_body") var alertBody: AlertBodyDto?
)
