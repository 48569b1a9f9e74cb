/*
 * Wraps a creditor's mobile number, read from and written to the JSON key mobile_number.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttCdtTrfCreditorContactDetails(
    @SerializedName("mobile_number")
    var mobileNumber: String? = null
):
    Serializable
