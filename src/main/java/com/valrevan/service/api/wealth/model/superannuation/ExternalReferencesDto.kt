/*
 * Holds the wrapId and bpayNo references nested in WealthDetailsSuperDto, and both stay null when
 * absent from the JSON.
 */
package com.valrevan.service.api.wealth.model.superannuation

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

data class ExternalReferencesDto(
    @SerializedName("wrapId")
    val wrapId: String? = null,
    @SerializedName("bpayNo")
    val bpayNo: String? = null
):Dto()
