/*
 * Records when and with what status a file payment was confirmed, both as nullable strings under
 * Gson snake_case keys.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbFilePaymentValidation(
    @SerializedName("confirmation_date_time")
    var confirmationDateTime: String? = null,
    @SerializedName("confirmation_status")
    var confirmationStatus: String? = null,
):Serializable
