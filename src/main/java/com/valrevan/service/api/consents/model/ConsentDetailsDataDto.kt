/*
 * Data section holding the consent read from "consentInfo"; null when Gson finds that key missing.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

data class ConsentDetailsDataDto(
    @SerializedName("consentInfo") val consentInfo: ConsentDto?
)
