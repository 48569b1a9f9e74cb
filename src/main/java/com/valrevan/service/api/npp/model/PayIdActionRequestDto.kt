package com.valrevan.service.api.npp.model

import com.google.gson.annotations.SerializedName

/**
 * Body for updatePayId. The pay id is already encrypted when passed in and goes under
 * enc_npp_pay_id.
 */
data class PayIdActionRequestDto(
    /**
     * Pay Id as a string.
     */
    @SerializedName("enc_npp_pay_id") val encryptedPayId: String,
    /**
     * Type of Pay Id as a string.
     */
    @SerializedName("pay_id_type") val payIdType: String,
    /**
     * resourceId the action applies to.
     */
    @SerializedName("resource_id") val resourceId: String,
    /**
     * Action to perform, TRANSFER or CLOSE.
     */
    @SerializedName("action") val type: String
)
