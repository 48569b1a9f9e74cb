package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

/** Response envelope holding the consent details data. */
data class ConsentDetailsWrapperDto(@SerializedName("data") val data: ConsentDetailsDataDto?)
