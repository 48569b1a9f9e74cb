/*
 * Holds one PayID availability result as returned by the server, with Gson mapping each snake_case
 * JSON key to a field.
 */
package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON leaves its field null.
 */
data class PayIdAvailabilityResponseDto(
    @SerializedName("enc_npp_pay_id") val payId: String? = null,
    /**
     * Type of Pay Id as a string.
     */
    @SerializedName("pay_id_type") val type: String? = null,

    @SerializedName("availability_status") val status: String? = null,

    @SerializedName("servicer_bank_code") val bankCode: String? = null,

    @SerializedName("servicer_bank_name") val bankName: String? = null,

    @SerializedName("error_code") val errorCode: String? = null,

    @SerializedName("error_message") val errorDescription: String? = null
)
