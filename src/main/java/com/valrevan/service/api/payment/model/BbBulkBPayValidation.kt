/*
 * Holds a bulk BPay confirmation time and status as raw strings, each nullable and bound to a
 * snake_case JSON key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbBulkBPayValidation(
    @SerializedName("confirmation_date_time")
    var confirmationDateTime: String? = null,
    @SerializedName("confirmation_status")
    var confirmationStatus: String? = null
) : Serializable
