package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of an availability check, keyed by pay id and type.
 */
data class PayIdAvailabilityRequestDto(
    /**
     * Pay Id as a string.
     */
    @SerializedName("enc_npp_pay_id") val payId: String,

    /**
     * Type of Pay Id as a string.
     */
    @SerializedName("pay_id_type") val type: String
)
