/*
 * Gson model holding one addressee name under the JSON key "addressee_name", null when absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbOpenAccountNewBeneficiaryAddressee(
        @SerializedName("addressee_name")
        var addresseeName: String? = null
) : Serializable
